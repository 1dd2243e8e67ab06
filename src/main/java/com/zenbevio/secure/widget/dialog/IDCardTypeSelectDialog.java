package com.zenbevio.secure.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.zenbevio.secure.ui.Res;

/** Lets the user pick an ID type from pairs of type code and name. */
public class IDCardTypeSelectDialog {

    public interface OnSelectListener {
        void onSelected(String type, String name);
    }

    private String[][] idtypeArray = {{"0", Res.Str.idTypeDefault}};

    public void setIdtypeArray(String[][] idtypeArray) {
        this.idtypeArray = idtypeArray;
    }

    public void show(Activity activity, final OnSelectListener listener) {
        String[] names = new String[idtypeArray.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = idtypeArray[i][1];
        }
        new AlertDialog.Builder(activity)
                .setTitle(Res.Str.idTypeSelectHint)
                .setItems(names, (dialog, which) -> listener.onSelected(idtypeArray[which][0], idtypeArray[which][1]))
                .show();
    }
}
