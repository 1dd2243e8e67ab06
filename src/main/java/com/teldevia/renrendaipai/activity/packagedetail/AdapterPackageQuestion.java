/*
 * Shows a numbered list of question-and-answer rows in a RecyclerView, one row per entry of the
 * list given to the constructor. onCreateViewHolder inflates the row layout and wraps it in a
 * ViewHolder whose fields ButterKnife fills. onBindViewHolder then writes the question, the answer
 * and a padded row number into those fields. The adapter stores the caller's list reference rather
 * than a copy, so the caller must notify the adapter after changing it.
 */
package com.teldevia.renrendaipai.activity.packagedetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.model.packageDetailQuestionModel;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterPackageQuestion extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
    /**
     * May be null, in which case the adapter shows no rows.
     */
    private List<packageDetailQuestionModel.DataEntity> questions;
    private LayoutInflater inflater;
    private Context context;

    public AdapterPackageQuestion(List<packageDetailQuestionModel.DataEntity> list, Context context) {
        this.questions = list;
        this.context = context;
        inflater = LayoutInflater.from(context );
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to index into it.
        return questions == null ? 0 : questions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, final int i ) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.txtQuestion.setText(questions.get(i).getQuestion());
        viewHolder.txtAnswer.setText(questions.get(i).getAnswer());
        // Numbering starts at 1. Position 0 shows "01", position 8 shows "09", position 9 shows
        // "10" and position 99 shows "100".
        int num=i+1;
        // pad single-digit numbers to two digits
        if(num<10){
            viewHolder.txt_num.setText("0"+num);
        }else
            viewHolder.txt_num.setText(num+"");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, parent only supplies layout params, and RecyclerView attaches
        // the row itself.
        View view = inflater.inflate(
                R.layout.packagedetailquestion_list_item_1,
                parent,
                false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_question)
        TextView txtQuestion;
        @BindView(R.id.txt_answer)
        TextView txtAnswer;
        @BindView(R.id.v_line)
        View v_line;
        @BindView(R.id.txt_num)
        TextView txt_num;
        ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields from the inflated row, so the layout must contain
            // every one of those ids.
            ButterKnife.bind(this, view);
        }
    }
}
