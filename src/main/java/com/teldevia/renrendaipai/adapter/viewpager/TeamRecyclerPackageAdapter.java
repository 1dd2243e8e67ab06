package com.teldevia.renrendaipai.adapter.viewpager;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.activity.orderconfirm.TeamOrderConfirmationNewActivity;
import com.teldevia.renrendaipai.model.TeamPackageListModel;
import com.teldevia.renrendaipai.types.ServiceMode;
import com.teldevia.renrendaipai.utils.AppState;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * A team's packages: name, introduction, price and compensation per attempt, and an order button
 * that is off while the team has no quota left (setResidueQuantity) or an activity package has no
 * activations left.
 */
public class TeamRecyclerPackageAdapter extends RecyclerView.Adapter<TeamRecyclerPackageAdapter.ViewHolder> {
    protected final ArrayList<TeamPackageListModel.data> packages;
    protected final Activity activity;
    private String residueQuantity;
    private final DecimalFormat priceFormat = new DecimalFormat("0.00");

    public TeamRecyclerPackageAdapter(ArrayList<TeamPackageListModel.data> packages, Activity activity) {
        this.packages = packages;
        this.activity = activity;
    }

    public void setResidueQuantity(String residueQuantity) {
        this.residueQuantity = residueQuantity;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return packages == null ? 0 : packages.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.teampackage_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TeamPackageListModel.data item = packages.get(position);
        holder.title.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.nameText.setText(item.getPackageName());
        holder.introText.setText(item.getPackageIntro());
        holder.allMoneyText.setText(format(item.getPackageAmount()) + "元");
        holder.onceMoneyText.setText(format(item.getCompensateAmount()) + "元/次");
        boolean available = isAvailable(item);
        holder.buyButton.setText(available ? "下单" : "套餐售罄");
        holder.buyButton.setBackgroundResource(available ? R.drawable.login_button_yellow_style : R.drawable.login_button_style_false);
        holder.buyButton.setEnabled(available);
        holder.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TeamOrderConfirmationNewActivity.class);
                intent.putExtra("agentId", item.getAgentId());
                intent.putExtra("packageId", item.getPackageId());
                intent.putExtra("orderAmount", item.getPackageAmount());
                intent.putExtra("packageType", item.getPackageType());
                // The type the team page's 立即下单 (goToOrder) gives this package.
                intent.putExtra("type", "4".equals(item.getPackageType()) ? "doublebind" : "9".equals(AppState.channelId) ? ServiceMode.AGENT.getName() : "");
                activity.startActivity(intent);
            }
        });
    }

    /** Sold out when the quota is 0 or less, or an activity package (type 2) has no activations left. */
    private boolean isAvailable(TeamPackageListModel.data item) {
        try {
            return Integer.valueOf(residueQuantity) > 0
                    && (Integer.valueOf(item.getPackageType()) != 2 || Integer.valueOf(item.getResidueActivityTimes()) > 0);
        } catch (Exception e) {
            return true;
        }
    }

    private String format(String amount) {
        try {
            return priceFormat.format(Double.valueOf(amount));
        } catch (Exception e) {
            return "0.00";
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final View title;
        final TextView nameText, introText, allMoneyText, onceMoneyText;
        final Button buyButton;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.team_item_title);
            nameText = view.findViewById(R.id.team_item_name);
            introText = view.findViewById(R.id.team_item_introduc);
            allMoneyText = view.findViewById(R.id.team_item_allmoney);
            onceMoneyText = view.findViewById(R.id.team_item_oncemoney);
            buyButton = view.findViewById(R.id.team_item_buy);
        }
    }
}
