package com.teldevia.renrendaipai.car;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.teldevia.renrendaipai.car.listener.CarBrandListener;
import com.teldevia.renrendaipai.car.model.City;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a car brand from a list that slides up from the bottom of the screen. The
 * brands come from assets/car_brands.json. Set up with a fluent chain from getInstance(), then
 * show().
 */
public class CarPicker {
    private FragmentManager fragmentManager;
    private boolean animate;
    private boolean autoDismiss = true;
    private boolean cancelable = true;
    private CarBrandListener listener;

    public static CarPicker getInstance() {
        return new CarPicker();
    }

    public CarPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CarPicker setAnimate(boolean animate) {
        this.animate = animate;
        return this;
    }

    /** Whether choosing a brand closes the list. */
    public CarPicker setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public CarPicker setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CarPicker setCarBrandListener(CarBrandListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        PickerFragment fragment = new PickerFragment();
        fragment.picker = this;
        fragment.setCancelable(cancelable);
        fragment.show(fragmentManager, "CarPicker");
    }

    static List<City.DataEntity> loadCars(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("car_brands.json"), "UTF-8")) {
            return new Gson().fromJson(reader, City.class).getData();
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    public static class PickerFragment extends DialogFragment {
        CarPicker picker;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Rebuilt by the system, it has no picker nor listener to hand a brand to: it closes.
            if (picker == null) {
                setShowsDialog(false);
                dismiss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final List<City.DataEntity> cars = loadCars(getActivity());
            List<String> names = new ArrayList<>();
            for (City.DataEntity car : cars) {
                names.add(car.getCarName());
            }
            ListView list = new ListView(getActivity());
            list.setBackgroundColor(0xFFFFFFFF);
            list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (picker.listener != null) {
                        picker.listener.onCarSelected(position, cars.get(position));
                    }
                    if (picker.autoDismiss) {
                        dismiss();
                    }
                }
            });
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(list);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels / 2);
            if (picker.animate) {
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
            return dialog;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (picker.listener != null) {
                picker.listener.onCancel();
            }
        }
    }
}
