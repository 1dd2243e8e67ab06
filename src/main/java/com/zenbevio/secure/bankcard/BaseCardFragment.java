package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.util.InputEvent;

/**
 * A card screen's controller. It is not a Fragment: the host BaseActivity sets activity and hands
 * on its lifecycle calls, and the screen's widgets report their input here.
 */
public abstract class BaseCardFragment {
    /** sendUiMessage: an input changed, update the submit button. */
    public static final int MSG_INPUT_CHANGED = 1;
    /** sendUiMessage: the SMS code changed, update the confirm button. */
    public static final int MSG_SMS_CHANGED = 2;

    public BaseActivity activity;

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
        fillSavedCardNo(savedInstanceState);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        dismissDialogs();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void fillSavedCardNo(Bundle savedInstanceState) {
    }

    public void dismissDialogs() {
    }

    public void focusInvalidField() {
    }

    public void focusNextField() {
    }

    public void sendUiMessage(int what) {
    }

    public BankItem getSelectedBank() {
        return null;
    }

    public void onCardNoChanged(Editable s) {
    }

    public void onBankNumberChanged() {
    }

    public void onIdNumberChanged(InputEvent.TextEvent event) {
    }

    public void onCvvChanged(Editable s) {
    }

    public void onValidDateChanged(Editable s) {
    }

    /** An input's text as typed, soft keyboard or not; the card pay screen keeps a trace of them. */
    public void recordInput(String input, boolean isSoftInput) {
    }

    /** An input's final value, when it loses focus. */
    public void recordInputValue(String input) {
    }

    protected void setContentView(View view) {
        activity.setContentView(view);
    }

    public View findView(int id) {
        return activity.findViewById(id);
    }

    public View findViewById(int id) {
        return findView(id);
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
}
