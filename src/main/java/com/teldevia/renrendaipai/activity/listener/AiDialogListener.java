/*
 * Single callback that reports the chosen package's id.
 */
package com.teldevia.renrendaipai.activity.listener;

public interface AiDialogListener {
    void onPackageSelected(String packageId);
}
