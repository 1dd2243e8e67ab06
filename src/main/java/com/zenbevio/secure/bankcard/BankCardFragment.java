/*
 * Drives a bank-card entry and payment screen: the user types a card number, a query on its first
 * ten digits finds the bank, and that bank's flags decide which extra rows appear (name, CVV2,
 * expiry, ID type). Values the pay request already carries are shown masked and locked, and are
 * swapped back to their real values when the form is validated and submitted. The next button
 * validates the fields and starts a payment task along with the SMS countdown; the confirm button
 * submits again with the typed SMS code. Watcher, listener, handler and task classes created here
 * call back into the package-private methods and read the shared fields such as selectedBank,
 * bankItems, smsTimer and expandFlag. onCreate must run first, because it loads payInfo and binds
 * every view the other methods use.
 */
package com.zenbevio.secure.bankcard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.ui.KeyboardLayout;
import com.zenbevio.secure.ui.Res;
import com.zenbevio.secure.util.BankItemUtils;
import com.zenbevio.secure.util.CardUtils;
import com.zenbevio.secure.util.FocusUtils;
import com.zenbevio.secure.util.PayInfoUtils;
import com.zenbevio.secure.util.PhoneUtils;
import com.zenbevio.secure.util.StringUtils;
import com.zenbevio.secure.task.BankQueryState;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.SignCardMode;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.ValidTimeTextView;
import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;
import com.zenbevio.secure.widget.dialog.MessageDialog;

import java.lang.reflect.Array;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class BankCardFragment extends BaseCardFragment implements View.OnClickListener {

    private KeyboardLayout keyboardAwareLayout;
    private View bankInfoView;
    private LinearLayout bankDetailsLayout;
    private LinearLayout creditDetailsLayout;
    private View nameRow;
    View expiryRow;
    View cvvRow;
    private View agreementRow;
    private View smsRow;
    private View idTypeRow;
    private TextView agreementText;
    private TextView cardHintText;
    private TextView bankNameText;
    private ImageView cardNoHelpIcon;
    private ImageView idNoHelpIcon;
    private ImageView phoneHelpIcon;
    private ImageView agreementIcon;
    private ImageView creditTimeHelpIcon;
    private ImageView cvv2HelpIcon;
    TextView limitText;
    private TextView idTypeValueText;
    EditText cardNoEdit;
    EditText nameEdit;
    EditText idNoEdit;
    EditText cvvEdit;
    EditText phoneEdit;
    InputSmsEditText smsCodeEdit;
    Button nextButton;
    private Button confirmButton;

    private HelpTextView helpTextView;

    ValidTimeTextView validTimeView;

    /**
     * Countdown for the SMS code. While it is not finished the next button stays disabled;
     * submitPayment starts it and refreshCardInfo finishes it early when the card number changes.
     */
    SendSmsTimeCount smsTimer = null;

    private final Calendar calendar = Calendar.getInstance();

    /**
     * Bank candidates for the current card prefix; lookupBank matches the full card number against
     * them and showBankCandidates uses them when nothing matches.
     */
    List bankItems = null;

    private List pendingItems = null;

    /**
     * When true, an unmatched card number is ignored silently by lookupBank, and validateInput
     * stops comparing the card length with cardLength.
     */
    boolean skipBankCheck = false;

    /**
     * Bank matched for the current card number. submitPayment fills its account, ID and card
     * fields before handing it to the payment task.
     */
    BankItem selectedBank = null;

    /**
     * Unmasked name and ID number from the pay request; the edits show only masked forms, and
     * validateInput maps a still-masked entry back to these.
     */
    private String savedName = "";
    private String savedIdNo = "";
    /**
     * Digit count the matched bank expects, kept as a string and parsed in validateInput; empty or
     * null skips the check.
     */
    String cardLength;
    PayInfo payInfo;
    private BasicInfo basicInfo;
    private SignCardMode signCardMode;
    PayRequest payRequest;

    /**
     * "1" makes the next showCardInfo rebuild the detail layout first, and makes refreshCardInfo
     * redraw from signCardMode; every hide or show path resets it to "0".
     */
    private String expandFlag = "0";
    BankQueryState bankQueryTask = null;
    BaseDialog currentDialog;
    /**
     * Prefix of the last completed query, compared in queryBank to avoid asking twice;
     * refreshCardInfo clears it when fewer than ten digits remain.
     */
    String lastQueriedPrefix = "";
    /**
     * "0" means the ID number must pass CardUtils.isValidIdNo; any other ID type skips that check
     * in validateInput.
     */
    String idType = "0";
    Dialog messageDialog = null;

    Handler uiHandler;
    SendSmsTimeCount.OnTimeTick timeTickListener;

    /**
     * The handler and tick listener hold this fragment and are created here so they exist before
     * onCreate hands the listener to the timer.
     */
    public BankCardFragment() {
        this.uiHandler = new BankCardHandler(this);
        this.timeTickListener = new TimeTickListener(this);
    }

    // Entry points for the listener and task classes of this screen.
    static void dispatchErrorDialog(BankCardFragment fragment, JSONObject json) {
        fragment.showErrorDialog(json);
    }

    static void dispatchHelpHints(BankCardFragment fragment, String hints) {
        fragment.showHelpHints(hints);
    }

    /**
     * Shows the bank row as bank name, two spaces, then the item's card-type text.
     */
    private void showBankInfo(BankItem item) {
        View bankInfo = this.bankInfoView;
        bankInfo.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bankInfo, View.VISIBLE);
        String cardTypeString = item.getCardTypeString();
        this.bankNameText.setText(item.bankname + "  " + cardTypeString);
    }

    /**
     * The first argument goes both to the task constructor and as the first task argument; the
     * next button passes "", the confirm button the SMS code. Starting the timer first keeps
     * updateNextButton from enabling the next button during the countdown. Each selectedBank field
     * prefers the pay request's value and falls back to the typed text; when no bank is selected,
     * the fields are left unset and null is passed to the task.
     */
    private void submitPayment(String cardType, String bankPara) {
        this.smsTimer.start();
        String validString = validTimeView.getValidString();
        if (this.selectedBank != null) {
            BankItem bankItem = this.selectedBank;
            String value;
            if (StringUtils.isEmpty(payRequest.acct_name)) {
                value = nameEdit.getText().toString().trim();
            } else {
                value = payRequest.acct_name;
            }
            bankItem.acct_name = value;
            bankItem = this.selectedBank;
            if (StringUtils.isEmpty(payRequest.id_no)) {
                value = idNoEdit.getText().toString().trim();
            } else {
                value = payRequest.id_no;
            }
            bankItem.id_no = value;
            bankItem = this.selectedBank;
            // Only the card number has inner spaces removed; name and ID are just trimmed.
            if (StringUtils.isEmpty(payRequest.bank_no)) {
                value = cardNoEdit.getText().toString().replace(" ", "").trim();
            } else {
                value = payRequest.bank_no;
            }
            bankItem.card_no = value;
            this.selectedBank.id_type = this.idType;
        }
        // Task arguments in order: the first argument, phone without spaces, expiry string, CVV2
        // without spaces, and the user number from the pay request.
        new SubmitPaymentTask(this, activity, payInfo, bankPara, this.selectedBank, cardType).executeTask(new String[]{cardType, phoneEdit.getText().toString().replace(" ", ""), validString, cvvEdit.getText().toString().replace(" ", ""), payRequest.oid_userno});
    }

    /**
     * Redraws the detail area for a bank: card type "1" is labelled as debit and anything else as
     * credit. Each optional row is shown or hidden by the flags, and prefilled values are masked
     * and locked. The pass ends by posting MSG_INPUT_CHANGED.
     */
    final void showCardInfo(String cardType, String bankPara, String bankName, HashMap idTypeList) {
        // Rebuilding the layout restores the fixed row order and hides the optional rows before
        // the flags below reveal them again.
        if (this.expandFlag.equals("1")) {
            resetLayout();
            this.expandFlag = "0";
        }
        this.smsCodeEdit.setText("");
        View bankInfo = this.bankInfoView;
        bankInfo.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bankInfo, View.VISIBLE);
        String cardType2 = cardType.equals("1") ? Res.Str.debitCardLabel : Res.Str.creditCardLabel;
        this.bankNameText.setText(bankName + "  " + cardType2);
        LinearLayout bankDetails = this.bankDetailsLayout;
        bankDetails.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bankDetails, View.VISIBLE);
        LinearLayout creditDetails = this.creditDetailsLayout;
        creditDetails.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(creditDetails, View.VISIBLE);
        // The ID-type picker appears only when no ID number was prefilled and the bank offers no
        // list or more than one type; with exactly one type the default label is shown and the row
        // hidden.
        if ((idTypeList == null || idTypeList.size() > 1) && StringUtils.isEmpty(payRequest.id_no)) {
            View idTypeRow = this.idTypeRow;
            idTypeRow.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(idTypeRow, View.VISIBLE);
            this.idTypeValueText.setText(Res.Str.idTypeSelectHint);
            ViewGroup.LayoutParams layoutParams = this.idTypeValueText.getLayoutParams();
            // Widens the value label by 20 pixels beyond the converted dimension.
            layoutParams.width = StringUtils.dipToPx(activity, Res.Dimen.idTypeValueWidth) + 20;
            this.idTypeValueText.setLayoutParams(layoutParams);
        } else {
            View idTypeRow2 = this.idTypeRow;
            idTypeRow2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(idTypeRow2, View.GONE);
            this.idTypeValueText.setText(Res.Str.idTypeDefault);
        }
        // bank_para flags: index 1 asks for the name, 5 for the CVV2, 6 for the expiry date
        if ((bankPara == null || bankPara.length() < 2 || bankPara.charAt(1) != '1') && StringUtils.isEmpty(payRequest.acct_name)) {
            View nameRow = this.nameRow;
            nameRow.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(nameRow, View.GONE);
        } else {
            View nameRow2 = this.nameRow;
            nameRow2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(nameRow2, View.VISIBLE);
        }
        if (bankPara != null && bankPara.length() >= 6 && bankPara.charAt(5) == '1') {
            View cvvRow = this.cvvRow;
            cvvRow.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(cvvRow, View.VISIBLE);
        } else {
            View cvvRow2 = this.cvvRow;
            cvvRow2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(cvvRow2, View.GONE);
        }
        if (bankPara != null && bankPara.length() >= 7 && bankPara.charAt(6) == '1') {
            View expiryRow = this.expiryRow;
            expiryRow.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(expiryRow, View.VISIBLE);
        } else {
            View expiryRow2 = this.expiryRow;
            expiryRow2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(expiryRow2, View.GONE);
        }
        if (payRequest != null) {
            String name;
            // Because of the short-circuit, savedName is refreshed only when the name row is
            // visible; savedIdNo below is always reassigned. A locked field loses its key listener
            // and focus so the masked text cannot be edited.
            if (this.nameRow.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(this.savedName = payRequest.acct_name)) {
                name = this.savedName;
                nameEdit.setText(StringUtils.maskName(name));
                this.nameRow.setOnKeyListener(null);
                this.nameRow.setFocusable(false);
                nameEdit.setOnKeyListener(null);
                nameEdit.setFocusable(false);
            }
            if (!StringUtils.isEmpty(this.savedIdNo = payRequest.id_no)) {
                name = this.savedIdNo;
                idNoEdit.setText(StringUtils.maskIdNo(name));
                idNoEdit.setOnKeyListener(null);
                idNoEdit.setFocusable(false);
            }
        }
        // BankCardHandler handles the message after the layout has been updated.
        this.uiHandler.obtainMessage(MSG_INPUT_CHANGED).sendToTarget();
    }

    /**
     * Closes any earlier message dialog so only one is open, then shows the server's ret_msg
     * (empty when absent); the confirm listener receives the whole JSON.
     */
    private void showErrorDialog(JSONObject json) {
        StringUtils.dismissDialog(this.messageDialog);
        this.messageDialog = MessageDialog.show(activity, json.optString("ret_msg", ""), new ErrorConfirmListener(this, json), new ErrorCancelListener(this));
    }

    /**
     * Reads positions 0, 1, 3 and 4 as the card-number, ID, phone and agreement hints, so a
     * non-empty string needs at least five characters; position 2 is not read. An empty string
     * leaves every icon and the help text hidden.
     */
    private void showHelpHints(String hints) {
        if (!StringUtils.isEmpty(hints)) {
            Drawable drawable = StringUtils.getDrawableByName(activity, "ll_help_hint");
            if (hints.charAt(0) == '1') {
                this.cardNoHelpIcon.setVisibility(View.VISIBLE);
                this.cardNoHelpIcon.setImageDrawable(drawable);
            }
            if (hints.charAt(1) == '1') {
                this.idNoHelpIcon.setVisibility(View.VISIBLE);
                this.idNoHelpIcon.setImageDrawable(drawable);
            }
            if (hints.charAt(3) == '1') {
                this.phoneHelpIcon.setVisibility(View.VISIBLE);
                this.phoneHelpIcon.setImageDrawable(drawable);
            }
            if (hints.charAt(4) == '1') {
                this.agreementIcon.setVisibility(View.VISIBLE);
                this.agreementIcon.setImageDrawable(drawable);
                this.agreementIcon.setOnClickListener(this);
            }
            HelpTextView helpTextView = this.helpTextView;
            helpTextView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(helpTextView, View.VISIBLE);
        }
    }

    /**
     * Looks up the flag string for the selected bank in basicInfo.mAddParams under bankcode
     * followed by cardtype, for example "ABC" and "2" give the key "ABC2". It returns true only if
     * that string has at least seven characters and holds '1' at the index; a missing bank, map or
     * entry gives false.
     */
    final boolean hasFlag(int index) {
        if (!(this.basicInfo == null || this.selectedBank == null)) {
            Map mAddParams = this.basicInfo.mAddParams;
            if (mAddParams == null) {
                return false;
            }
            String flags = (String) mAddParams.get(this.selectedBank.bankcode + this.selectedBank.cardtype);
            if (flags == null || flags.length() < 7 || flags.charAt(index) != '1') {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {}

    /**
     * Detaches the tick listener so later ticks do not reach this fragment, cancels a running bank
     * query, and drops queued handler messages so none touch the views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.smsTimer != null) {
            this.smsTimer.setTimeTickListener(null);
        }
        if (this.bankQueryTask != null) {
            this.bankQueryTask.cancelTask(true);
            this.bankQueryTask = null;
        }
        this.uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    /**
     * Order matters: bindViews reads payRequest and basicInfo, and bindListeners needs the views
     * bound first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        payInfo = PayInfoUtils.getPayInfo(activity.payKey);
        basicInfo = payInfo.getBasicInfo();
        payRequest = payInfo.getPayRequest();
        signCardMode = payInfo.getmSignCardMode();
        setContentView(new KeyboardLayout(activity));
        bindViews();
        bindListeners();
        smsTimer = SendSmsTimeCount.getTimeCount(4);
        smsTimer.setTimeTickListener(this.timeTickListener);
    }

    private void bindViews() {
        this.keyboardAwareLayout = (KeyboardLayout) findViewById(Res.Id.keyboardLayout);
        this.bankInfoView = findViewById(Res.Id.bankInfo);
        this.bankDetailsLayout = (LinearLayout) findViewById(Res.Id.bankDetails);
        this.creditDetailsLayout = (LinearLayout) findViewById(Res.Id.creditDetails);
        this.nameRow = findViewById(Res.Id.nameRow);
        this.expiryRow = findViewById(Res.Id.expiryRow);
        this.cvvRow = findViewById(Res.Id.cvvRow);
        this.agreementRow = findViewById(Res.Id.agreementRow);
        this.smsRow = findViewById(Res.Id.smsRow);
        this.agreementText = (TextView) findViewById(Res.Id.agreementText);
        this.cardHintText = (TextView) findViewById(Res.Id.cardHint);
        // Pay products "1", "6" and "7" get the product agreement text; all others get the
        // default.
        String agreementSource = !payRequest.pay_product.equals("1") &&
                !payRequest.pay_product.equals("6") &&
                !payRequest.pay_product.equals("7") ? Res.Str.agreementTextDefault : Res.Str.agreementTextProduct;
        SpannableString spannableString = new SpannableString(agreementSource);
        // Colours from index 2 to the end, so the first two characters keep the default colour;
        // the text must be at least two characters long for this range.
        spannableString.setSpan(new ForegroundColorSpan(StringUtils.getColorByName(activity, "ll_stand_blue_color")), 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.agreementText.setText(spannableString);
        this.validTimeView = (ValidTimeTextView) findViewById(Res.Id.validTime);
        this.validTimeView.setProxy(this);
        this.validTimeView.setValidTime(2000, 1);
        this.bankNameText = (TextView) findViewById(Res.Id.bankName);
        this.cardNoHelpIcon = (ImageView) findViewById(Res.Id.cardNoHelp);
        this.idNoHelpIcon = (ImageView) findViewById(Res.Id.idNoHelp);
        this.phoneHelpIcon = (ImageView) findViewById(Res.Id.phoneHelp);
        this.agreementIcon = (ImageView) findViewById(Res.Id.agreementIcon);
        this.cardNoEdit = (EditText) findViewById(Res.Id.cardNo);
        this.nameEdit = (EditText) findViewById(Res.Id.name);
        this.idNoEdit = (EditText) findViewById(Res.Id.idNo);
        this.cvvEdit = (EditText) findViewById(Res.Id.cvv);
        this.phoneEdit = (EditText) findViewById(Res.Id.phone);
        this.smsCodeEdit = (InputSmsEditText) findViewById(Res.Id.smsCode);
        this.nextButton = (Button) findViewById(Res.Id.nextButton);
        this.confirmButton = (Button) findViewById(Res.Id.confirmButton);
        this.helpTextView = (HelpTextView) findViewById(Res.Id.helpText);
        this.helpTextView.setProxy(this);
        this.helpTextView.setBasicInfo(basicInfo);
        this.helpTextView.setBaseDialog(currentDialog);
        this.idTypeRow = findViewById(Res.Id.idTypeRow);
        this.limitText = (TextView) findViewById(Res.Id.limitText);
        this.idTypeValueText = (TextView) findViewById(Res.Id.idTypeValue);
        this.creditTimeHelpIcon = (ImageView) findViewById(Res.Id.creditTimeHelp);
        this.cvv2HelpIcon = (ImageView) findViewById(Res.Id.cvv2Help);
    }

    /**
     * Every text watcher is attached here, so each edit can trigger the re-checks done by the
     * watcher classes.
     */
    private void bindListeners() {
        this.keyboardAwareLayout.setOnkbdStateListener(new KeyboardStateListener(this));
        this.cardNoEdit.addTextChangedListener(new CardNoWatcher(this));
        this.cardNoEdit.setOnEditorActionListener(new CardNoEditorActionListener(this));
        this.nameEdit.addTextChangedListener(new NameWatcher(this));
        this.idNoEdit.addTextChangedListener(new IdNoWatcher(this));
        this.cvvEdit.addTextChangedListener(new CvvWatcher(this));
        this.phoneEdit.addTextChangedListener(new PhoneWatcher(this));
        this.smsCodeEdit.addTextChangedListener(new SmsCodeWatcher(this));
        // Limits the SMS code field to the numeric keyboard.
        this.smsCodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.agreementText.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.cardNoHelpIcon.setOnClickListener(this);
        this.idNoHelpIcon.setOnClickListener(this);
        this.phoneHelpIcon.setOnClickListener(this);
        this.agreementIcon.setOnClickListener(this);
        this.idTypeRow.setOnClickListener(this);
        this.creditTimeHelpIcon.setOnClickListener(this);
        this.cvv2HelpIcon.setOnClickListener(this);
    }

    /**
     * A prefilled card number wins over the typed one. On a match the bank's rows are shown and
     * its expected length stored. Without a match, and unless skipBankCheck is set, the user is
     * told the card is unsupported; under ten digits clears the whole bank area, while ten or more
     * still shows the candidate bank name but hides the detail rows.
     */
    final void lookupBank() {
        String cardNo;
        if (!StringUtils.isEmpty(payRequest.bank_no)) {
            cardNo = payRequest.bank_no;
        } else {
            cardNo = this.cardNoEdit.getText().toString().replace(" ", "");
        }
        if (cardNo != null && cardNo.length() > 0) {
            this.selectedBank = BankItemUtils.findBankItem(this.bankItems, cardNo);
            if (this.selectedBank != null) {
                showCardInfo(this.selectedBank.cardtype, this.selectedBank.bank_para, this.selectedBank.bankname, this.selectedBank.idtype_list);
                this.cardLength = this.selectedBank.cardlength;
            } else if (this.skipBankCheck) {
                return;
            } else {
                Toast toast;
                if (cardNo.length() < 10) {
                    toast = Toast.makeText(activity, Res.Str.unsupportedCardTip, Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                    hideBankFields();
                    return;
                }
                toast = Toast.makeText(activity, Res.Str.unsupportedCardTip, Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
                showBankCandidates();
                hideCreditFields();
            }
        }
    }

    /**
     * Hides the bank name row as well as every detail row, clears the CVV2 and hint text, and
     * resets expandFlag.
     */
    private void hideBankFields() {
        View bankInfo = this.bankInfoView;
        bankInfo.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(bankInfo, View.GONE);
        View nameRow = this.nameRow;
        nameRow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(nameRow, View.GONE);
        LinearLayout bankDetails = this.bankDetailsLayout;
        bankDetails.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(bankDetails, View.GONE);
        LinearLayout creditDetails = this.creditDetailsLayout;
        creditDetails.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(creditDetails, View.GONE);
        this.cvvEdit.setText("");
        this.cardHintText.setText("");
        TextView cardHintText = this.cardHintText;
        cardHintText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(cardHintText, View.GONE);
        this.expandFlag = "0";
    }

    /**
     * Same as hideBankFields except that the bank name row stays as it is.
     */
    private void hideCreditFields() {
        View nameRow = this.nameRow;
        nameRow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(nameRow, View.GONE);
        LinearLayout bankDetails = this.bankDetailsLayout;
        bankDetails.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(bankDetails, View.GONE);
        LinearLayout creditDetails = this.creditDetailsLayout;
        creditDetails.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(creditDetails, View.GONE);
        this.cvvEdit.setText("");
        this.cardHintText.setText("");
        TextView cardHintText = this.cardHintText;
        cardHintText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(cardHintText, View.GONE);
        this.expandFlag = "0";
    }

    /**
     * One candidate is shown in full. Several candidates from the same bank with the same card
     * type show the first one in full; from the same bank but with mixed card types, only the bank
     * name is shown. Different banks, an empty list or null change nothing.
     */
    final void showBankCandidates() {
        if (this.bankItems != null) {
            int size = this.bankItems.size();
            if (size > 0) {
                BankItem bankItem = (BankItem) this.bankItems.get(0);
                if (1 != size) {
                    if (!BankItemUtils.isSameBank(this.bankItems)) {
                        return;
                    }
                    if (!BankItemUtils.isSameCardType(this.bankItems)) {
                        View bankInfo = this.bankInfoView;
                        bankInfo.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(bankInfo, View.VISIBLE);
                        this.bankNameText.setText(bankItem.bankname);
                        return;
                    }
                }
                showBankInfo(bankItem);
            }
        }
    }

    /**
     * Re-adds the rows in a fixed order: name, agreement, expiry, CVV2, SMS, hint. Each must have
     * no other parent here, as addView rejects a view that already has one. It then hides the
     * optional rows, so callers must show the ones they need.
     */
    private void resetLayout() {
        if (this.bankDetailsLayout != null) {
            this.bankDetailsLayout.removeAllViews();
            this.bankDetailsLayout.addView(this.nameRow);
            this.bankDetailsLayout.addView(this.agreementRow);
            this.bankDetailsLayout.addView(this.expiryRow);
            this.bankDetailsLayout.addView(this.cvvRow);
            this.bankDetailsLayout.addView(this.smsRow);
            this.bankDetailsLayout.addView(this.cardHintText);
        }
        View nameRow = this.nameRow;
        nameRow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(nameRow, View.GONE);
        View expiryRow = this.expiryRow;
        expiryRow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(expiryRow, View.GONE);
        View cvvRow = this.cvvRow;
        cvvRow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(cvvRow, View.GONE);
        TextView cardHintText = this.cardHintText;
        cardHintText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(cardHintText, View.GONE);
    }

    /**
     * Returns the first ten digits without spaces, or the whole string if shorter; for example
     * "1234 5678 9012 3456" gives "1234567890".
     */
    final String getBinPrefix() {
        String bin;
        if (!StringUtils.isEmpty(payRequest.bank_no)) {
            bin = payRequest.bank_no;
        } else {
            bin = this.cardNoEdit.getText().toString().replace(" ", "");
        }
        if (bin.length() >= 10) {
            return bin.substring(0, 10);
        }
        return bin;
    }

    /**
     * Reports every key as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onResume() {}

    /**
     * A card number from the pay request is shown masked and made read-only, so lookupBank and
     * getBinPrefix read payRequest.bank_no instead of the edit.
     */
    @Override
    public void fillSavedCardNo(Bundle savedInstanceState) {
        if (!StringUtils.isEmpty(payRequest.bank_no)) {
            this.cardNoEdit.setText(StringUtils.maskCardNo(payRequest.bank_no));
            this.cardNoEdit.setOnKeyListener(null);
            this.cardNoEdit.setFocusable(false);
        }
    }

    /**
     * Checks run in order: name, CVV2, card length, ID, phone. The first failure shows its toast
     * and returns false, except an empty CVV2, which fails silently. A hidden name or CVV2 row
     * clears its edit, so stale text is not submitted.
     */
    private boolean validateInput() {
        String cardNo = this.cardNoEdit.getText().toString().replace(" ", "");
        int cardNoLength = cardNo.length();
        // If the edit still shows the masked saved value, the real saved value is checked;
        // otherwise the typed text is checked. The ID comparison ignores case.
        String cardholderName = StringUtils.maskName(this.savedName).equals(this.nameEdit.getText().toString().replace(" ", "")) ? this.savedName : this.nameEdit.getText().toString().replace(" ", "");
        String idNo = StringUtils.maskIdNo(this.savedIdNo).equalsIgnoreCase(this.idNoEdit.getText().toString().replace(" ", "")) ? this.savedIdNo : this.idNoEdit.getText().toString().replace(" ", "");
        String phoneNo = this.phoneEdit.getText().toString().replace(" ", "");
        String cvv2 = this.cvvEdit.getText().toString().replace(" ", "");
        if (this.nameRow.getVisibility() == View.VISIBLE) {
            if (!PhoneUtils.isValidName(cardholderName)) {
                StringUtils.showToast(this.activity, Res.Str.invalidNameTip, Toast.LENGTH_SHORT);
                return false;
            }
        } else {
            this.nameEdit.setText("");
        }
        if (this.cvvRow.getVisibility() == View.VISIBLE) {
            if (!StringUtils.isEmpty(cvv2)) {
                if (cvv2.length() != 3) {
                    StringUtils.showToast(this.activity, Res.Str.invalidCvvTip, Toast.LENGTH_SHORT);
                    return false;
                }
            } else {
                return false;
            }
        } else {
            this.cvvEdit.setText("");
        }
        // The card must have 14 to 19 digits. It must also match cardLength unless skipBankCheck
        // is set or no length is known; for example 16 digits against cardLength "19" fail.
        if (cardNoLength < 14 || cardNoLength > 19 || !(this.skipBankCheck || StringUtils.isEmpty(this.cardLength) || cardNoLength == Integer.valueOf(this.cardLength).intValue())) {
            StringUtils.showToast(this.activity, Res.Str.invalidCardNoTip, Toast.LENGTH_SHORT);
            return false;
        }
        if (!this.idType.equals("0") || CardUtils.isValidIdNo(idNo)) {
            if (PhoneUtils.isValidPhone(phoneNo)) {
                return true;
            }
            StringUtils.showToast(this.activity, Res.Str.invalidPhoneTip, Toast.LENGTH_SHORT);
            return false;
        }
        StringUtils.showToast(this.activity, Res.Str.invalidIdNoTip, Toast.LENGTH_SHORT);
        return false;
    }

    /**
     * The confirm button needs both a valid form and a non-empty SMS code; validateInput may show
     * a toast while it checks.
     */
    final void updateSmsButton() {
        String smsCode = this.smsCodeEdit.getText().toString().replace(" ", "");
        boolean enabled = validateInput() && !StringUtils.isEmpty(smsCode);
        this.confirmButton.setEnabled(enabled);
    }

    /**
     * Example: with the name row gone and the CVV2 row visible, the button enables only once ID,
     * phone and CVV2 are all non-empty.
     */
    final void updateNextButton() {
        String name = this.nameEdit.getText().toString().replace(" ", "");
        String idNo = this.idNoEdit.getText().toString().replace(" ", "");
        String phoneNo = this.phoneEdit.getText().toString().replace(" ", "");
        String cvv2 = this.cvvEdit.getText().toString().replace(" ", "");
        // The next button stays disabled while the SMS countdown runs. Otherwise the required
        // fields depend on which rows are visible; ID and phone are always required. Visibility
        // values other than VISIBLE and GONE match no branch and leave the button unchanged.
        if (!this.smsTimer.isFinish()) {
            this.nextButton.setEnabled(false);
        } else if (this.nameRow.getVisibility() == View.VISIBLE && this.cvvRow.getVisibility() == View.VISIBLE) {
            if (StringUtils.isEmpty(name) || StringUtils.isEmpty(idNo) || StringUtils.isEmpty(phoneNo) || StringUtils.isEmpty(cvv2)) {
                this.nextButton.setEnabled(false);
            } else {
                this.nextButton.setEnabled(true);
            }
        } else if (this.nameRow.getVisibility() == View.VISIBLE && this.cvvRow.getVisibility() == View.GONE) {
            if (StringUtils.isEmpty(name) || StringUtils.isEmpty(idNo) || StringUtils.isEmpty(phoneNo)) {
                this.nextButton.setEnabled(false);
            } else {
                this.nextButton.setEnabled(true);
            }
        } else if (this.nameRow.getVisibility() == View.GONE && this.cvvRow.getVisibility() == View.VISIBLE) {
            if (StringUtils.isEmpty(idNo) || StringUtils.isEmpty(phoneNo) || StringUtils.isEmpty(cvv2)) {
                this.nextButton.setEnabled(false);
            } else {
                this.nextButton.setEnabled(true);
            }
        } else if (this.nameRow.getVisibility() == View.GONE && this.cvvRow.getVisibility() == View.GONE) {
            if (StringUtils.isEmpty(idNo) || StringUtils.isEmpty(phoneNo)) {
                this.nextButton.setEnabled(false);
            } else {
                this.nextButton.setEnabled(true);
            }
        }
    }

    /**
     * Skips the query when the running task already covers this prefix or the last query used it.
     * Otherwise it cancels any running task before starting a new one with the prefix and "1".
     */
    public void queryBank(String cardNumberPrefix) {
        if ((this.bankQueryTask == null || !this.bankQueryTask.bankNoPrefix.equals(cardNumberPrefix)) && !this.lastQueriedPrefix.equals(cardNumberPrefix)) {
            if (this.bankQueryTask != null) {
                this.bankQueryTask.cancelTask(true);
                this.bankQueryTask = null;
            }
            this.bankQueryTask = new BankQueryCallback(this, activity, payInfo, 0);
            this.bankQueryTask.executeTask(new String[]{cardNumberPrefix, "1"});
        }
    }

    /**
     * Ten or more digits trigger a query on the first ten. Fewer digits forget the last prefix so
     * the same prefix is queried again later, and hide the bank area. Any running SMS countdown is
     * finished, so a changed card needs a fresh code.
     */
    protected void refreshCardInfo() {
        String cardNo;
        if (!StringUtils.isEmpty(payRequest.bank_no)) {
            cardNo = payRequest.bank_no;
        } else {
            cardNo = this.cardNoEdit.getText().toString().replace(" ", "");
        }
        String prefix;
        if (cardNo.length() >= 10) {
            prefix = cardNo.substring(0, 10);
            queryBank(prefix);
            // With expandFlag "1", the rows are redrawn from signCardMode, but only when it has an
            // ID-type map.
            if (this.expandFlag.equals("1")) {
                SignCardMode signCardMode = this.signCardMode;
                if (signCardMode != null) {
                    HashMap idTypeMap = signCardMode.idtype_list;
                    if (idTypeMap != null) {
                        showCardInfo(signCardMode.cardtype, signCardMode.bank_para, signCardMode.bankname, idTypeMap);
                    }
                }
            }
        } else {
            this.lastQueriedPrefix = "";
            hideBankFields();
        }
        if (!this.smsTimer.isFinish()) {
            this.smsTimer.finish();
        }
    }

    /**
     * Only closes currentDialog; messageDialog is left open.
     */
    @Override
    public void dismissDialogs() {
        StringUtils.dismissDialog(this.currentDialog);
    }

    /**
     * Focus goes to the SMS code when the CVV2 row is visible and flag 6 is set, to CVV2 when only
     * the row is visible, and to the phone otherwise.
     */
    @Override
    public void focusInvalidField() {
        FocusUtils.requestFocus(this.cvvRow.getVisibility() == View.VISIBLE && hasFlag(6) ? this.smsCodeEdit : this.cvvRow.getVisibility() == View.VISIBLE ? this.cvvEdit : this.phoneEdit);
    }

    /**
     * Branches that build an intent fall through to startActivity at the end; all others return
     * early. Each help dialog first closes the previous currentDialog so only one stays open.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent;
        if (view == this.agreementText) {
            intent = new Intent(this.activity, BaseActivity.class);
            intent.putExtra(BaseActivity.EXTRA_PROXY, "Agreement");
        } else if (view == this.nextButton) {
            if (validateInput()) {
                submitPayment("", "");
                return;
            }
            return;
        } else if (view == this.confirmButton) {
            String smsCode = this.smsCodeEdit.getText().toString().replace(" ", "");
            if (smsCode.length() > 0) {
                submitPayment(smsCode, Res.Str.payingTip);
                return;
            }
            return;
        } else if (view == this.cardNoHelpIcon) {
            intent = new Intent(this.activity, BaseActivity.class);
            intent.putExtra(BaseActivity.EXTRA_PROXY, "PayIntro");
            intent.putExtra("EXTRA_SUPPORT_BANKITEM", this.selectedBank);
        } else if (view != this.idNoHelpIcon && view != this.phoneHelpIcon) {
            if (view == this.agreementIcon) {
                intent = new Intent(this.activity, BaseActivity.class);
                intent.putExtra(BaseActivity.EXTRA_PROXY, "PayIntro");
                intent.putExtra("EXTRA_SUPPORT_BANKITEM", this.selectedBank);
            } else if (view == this.idTypeRow) {
                // Copies the bank's ID-type map into an n-by-2 array of key and value in the map's
                // iteration order; for two entries, row 0 holds the first key and its value.
                // Nothing opens without a selected bank or list.
                if (this.selectedBank != null && this.selectedBank.idtype_list != null) {
                    Iterator keys = this.selectedBank.idtype_list.keySet().iterator();
                    String[][] idtypeArray = (String[][]) Array.newInstance(String.class, new int[]{this.selectedBank.idtype_list.size(), 2});
                    int i = 0;
                    while (i < this.selectedBank.idtype_list.size()) {
                        idtypeArray[i][0] = (String) keys.next();
                        idtypeArray[i][1] = (String) this.selectedBank.idtype_list.get(idtypeArray[i][0]);
                        i++;
                    }
                    IDCardTypeSelectDialog idTypeSelectDialog = new IDCardTypeSelectDialog();
                    idTypeSelectDialog.setIdtypeArray(idtypeArray);
                    idTypeSelectDialog.show(this.activity, new IdTypeSelectListener(this));
                    return;
                }
                return;
            } else if (view == this.creditTimeHelpIcon) {
                StringUtils.dismissDialog(this.currentDialog);
                this.currentDialog = MessageDialog.show(this.activity, String.format(Locale.getDefault(), Res.Str.creditTimeHelpFormat, new Object[]{this.signCardMode.service_phone}), null, new CreditTimeDialogListener(this), StringUtils.getDrawableByName(this.activity, "ll_credit_time"));
                this.currentDialog.title(Res.Str.creditTimeHelpTitle);
                return;
            } else if (view == this.cvv2HelpIcon) {
                StringUtils.dismissDialog(this.currentDialog);
                this.currentDialog = MessageDialog.show(this.activity, String.format(Locale.getDefault(), Res.Str.cvv2HelpFormat, new Object[]{this.signCardMode.service_phone}), null, new CreditCvv2DialogListener(this), StringUtils.getDrawableByName(this.activity, "ll_credit_cvv2"));
                this.currentDialog.title(Res.Str.cvv2HelpTitle);
                return;
            } else {
                return;
            }
        } else {
            StringUtils.dismissDialog(this.currentDialog);
            this.currentDialog = MessageDialog.show(this.activity, String.format(Locale.getDefault(), Res.Str.bankPhoneHelpFormat, new Object[]{this.signCardMode.service_phone}), null, new CardTypeDialogListener(this));
            this.currentDialog.title(Res.Str.helpDialogTitle);
            return;
        }
        startActivity(intent);
    }
}
