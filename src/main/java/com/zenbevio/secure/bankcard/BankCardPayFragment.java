/*
 * Drives a bank-card payment form, from card number entry through SMS-code request to
 * confirmation. As the card number changes, onBankNumberChanged sends the first ten digits to
 * queryBank, which runs a BankQueryTask and resets bankList, selectedBank and protocolList.
 * Choosing a bank, by hand or through autoSelectBank, goes through showBank. That reads a per-bank
 * flag string and decides which of the name, CVV and expiry rows appear, then fills the name and
 * ID fields with masked values kept in savedName and savedIdNo. The submit button validates the
 * form, starts the shared SMS countdown and runs PayTask; the confirm button runs ConfirmPayTask
 * with the entered SMS code, and both send a BankCard built by buildBankCard together with
 * bankState. Keystroke timings collected by recordInput and recordInputValue go out with the
 * submit as recordsJson. onCreate must run first, because it loads payInfo, binds the views,
 * creates the input buffers and obtains smsTimer, and most other methods use them.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.task.BankQueryState;
import com.zenbevio.secure.ui.KeyboardLayout2;
import com.zenbevio.secure.ui.Res;
import com.zenbevio.secure.util.BankItemUtils;
import com.zenbevio.secure.util.BankUtils;
import com.zenbevio.secure.util.CardUtils;
import com.zenbevio.secure.util.FocusUtils;
import com.zenbevio.secure.util.InputEvent;
import com.zenbevio.secure.util.PayInfoUtils;
import com.zenbevio.secure.util.PhoneUtils;
import com.zenbevio.secure.util.ProtocolLauncher;
import com.zenbevio.secure.util.StringUtils;
import com.zenbevio.secure.widget.BankCardNoEdit;
import com.zenbevio.secure.widget.BankCardStateImageView;
import com.zenbevio.secure.widget.BasePayInfoTipImageView;
import com.zenbevio.secure.widget.CAPTCHAEdit;
import com.zenbevio.secure.widget.CVVEdit;
import com.zenbevio.secure.widget.CVVStateImageView;
import com.zenbevio.secure.widget.ChooseBankCardTextView;
import com.zenbevio.secure.widget.ChooseBankImageView;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.IDInfoImageView;
import com.zenbevio.secure.widget.IDNumberEdit;
import com.zenbevio.secure.widget.IDValidEdit;
import com.zenbevio.secure.widget.LLCheckBox;
import com.zenbevio.secure.widget.PhoneNumberEdit;
import com.zenbevio.secure.widget.PhoneStateImageView;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.SupportBankNumberTextView;
import com.zenbevio.secure.widget.UserNameEdit;
import com.zenbevio.secure.widget.ValidTimeStateImageView;
import com.zenbevio.secure.widget.ValidTimeTextView;
import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;
import com.zenbevio.secure.widget.dialog.MessageDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;
import com.zenbevio.secure.widget.dialog.RepaymentDetailDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, focus-change and checked-change listener, so onClick, onFocusChange and
 * onCheckedChanged tell their sources apart by comparing the view argument against the fragment's
 * own fields.
 */
public class BankCardPayFragment extends BaseCardFragment implements View.OnClickListener,
        View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener
{

    /** 银行卡号输入框 */
    private BankCardNoEdit cardNoInput;

    /** 协议链接 */
    private TextView protocolLink;

    /** 银行名称 */
    private TextView bankNameText;

    /** 支持的银行链接 */
    private SupportBankNumberTextView supportBankText;

    /** 银行卡状态图标 */
    private BankCardStateImageView cardStateIcon;

    /** 用户名输入框 */
    private UserNameEdit nameInput;

    /** 证件号输入框 */
    private IDNumberEdit idNoInput;

    /** 证件类型说明图标 */
    private IDInfoImageView idInfoIcon;

    /** 证件号提示图标 */
    private IDInfoImageView idHelpIcon;

    /** 展开更多信息的按钮 */
    private ImageView expandButton;

    /** 证件有效期输入框 */
    private IDValidEdit validDateInput;

    /** 手机状态 */
    private PhoneStateImageView phoneStateIcon;

    /** cvv状态Icon */
    private CVVStateImageView cvvStateIcon;

    /** 有效期状态图标 */
    private ValidTimeStateImageView validStateIcon;

    /** 有效期日历控件 */
    private ValidTimeTextView validTimeView;

    /** 选择银行名称 */
    private ChooseBankCardTextView bankCardChooser;

    /** 帮助文字 */
    private HelpTextView helpText;

    /** 银行图标 */
    private ChooseBankImageView bankImage;

    /** 提交 */
    Button submitButton;

    /** 确认支付 */
    private Button confirmButton;

    /**
     * A hint line kept as the last child of formContainer; resetForm and resetFormPartial empty
     * and hide it, and hideOptionalRows hides it.
     */
    TextView hintText;

    TextView expiryHint;

    /**
     * Fee label; for pay product "3" updateProductLayout sets its text and widens it by 20 pixels.
     */
    private TextView feeText;

    /**
     * 手机输入
     */
    private PhoneNumberEdit phoneInput;

    /** 短信验证码输入框 */
    private CAPTCHAEdit smsCodeInput;

    /**
     * Countdown obtained from SendSmsTimeCount in onCreate and null until then. startSubmit starts
     * it, updateSubmitButton keeps submit disabled until it has finished, and any card-number
     * change ends a running countdown.
     */
    SendSmsTimeCount smsTimer = null;

    /** 用户选择的银行，记录于此 */
    BankItem selectedBank;

    /** 查询到的银行列表 */
    List bankList = null;

    /** 是否显示展开按钮 */
    boolean expandMode = false;

    /** 短信确认对话框 */
    PaySmsDialog smsDialog = null;

    /**
     * Cleared by queryBank for every new lookup. While it is true, validateForm checks the card
     * length against bankList and showBankSummary writes into bankInfoRow instead of the chooser.
     */
    boolean bankLookupDone = false;

    /**
     * Row showing the looked-up bank name and card type; resetForm hides it, resetFormPartial
     * leaves it as it is.
     */
    View bankInfoRow;

    /**
     * Row for choosing a bank by hand; hidden by autoSelectBank once a single match is found, and
     * by both reset methods.
     */
    View bankPickRow;

    /** 记录的用户姓名 */
    private String savedName = "";

    /** 记录的证件号 */
    private String savedIdNo = "";

    /**
     * Either "0" or "1" in the shown code. When it is "1", onBankNumberChanged re-selects the
     * current bank and showBank rebuilds the optional rows before setting it back to "0". The
     * value is passed last to both PayTask and ConfirmPayTask.
     */
    String bankState = "0";

    /**
     * Loaded in onCreate from PayInfoUtils using the activity's payKey; basicInfo and payRequest
     * below are taken from it at the same moment.
     */
    private PayInfo payInfo;

    BasicInfo basicInfo;

    PayRequest payRequest;

    /**
     * The current message dialog; showDialogMessage dismisses any previous one before replacing
     * it, and onDestroy dismisses it. Whatever it holds when bindViews runs is what the tip and
     * help views receive.
     */
    BaseDialog dialog;

    CompletePayInfoDialog completeInfoDialog;

    /**
     * Name row; its visibility decides whether the name is validated, focused first and taken from
     * the field in buildBankCard.
     */
    private View nameRow;
    /**
     * Card-validity row, bound to the resource id named idRow; while it shows, buildBankCard reads
     * validTimeView.
     */
    private View expiryRow;
    private View cvvRow;

    private View cardRow;
    private View validRow;
    private View idTypeView;
    /** 扯出更多 */
    private View extraRow;

    /** 扯出更多的同级容器 */
    private LinearLayout formContainer;

    private LinearLayout detailLayout;

    private LinearLayout normalPayLayout;
    private LinearLayout repayPlanLayout;

    /**
     * Bank lookup currently in flight. queryBank skips a request for the same card BIN, cancels an
     * older task before starting a new one, and onDestroy cancels it.
     */
    BankQueryState netTask = null;

    /**
     * Compared by queryBank to skip a repeated lookup; onBankNumberChanged empties it when the
     * card number drops below ten digits, so typing the same BIN again triggers a new query.
     */
    String lastQueriedNo = "";

    /** 预签约时的短信窗口 */
    PaySmsDialogPreCard preCardDialog = null;

    /**
     * Copied into BankCard.idtype by buildBankCard; starts as "0".
     */
    String idType = "0";

    /** 还款计划 详情页面 */
    private RepaymentDetailDialog repayDialog = null;

    /** 用户协议列表 */
    List protocolList = null;

    /** 输入记录 */
    private List inputRecords = null;

    /**
     * Keystroke trace for the field being edited, in the form "key|ms&key|ms"; created in
     * setListeners and emptied each time recordInputValue stores it.
     */
    private StringBuilder inputTrace = null;

    /** 记录上一次的输入时间 */
    private long lastInputTime = 0l;

    /** 获得焦点后的第一次输入不加分隔符 */
    private boolean skipNextTrace = false;
    /** 下次输入的内容不记录 */
    private boolean ignoreNextTrace = false;

    /** 输入日志 */
    private JSONObject recordsJson = null;

    private KeyboardLayout2 keyboardLayout;

    private TextView titleText;

    private TextView goodsText;
    private TextView amountText;

    private TextView planTitleText;
    private TextView planAmountText;
    private TextView planDetailText;
    private TextView repayDetailLink;

    /** onPause的时候设置为true */
    boolean paused = false;

    public boolean autoFilled = false;

    /** 长期有效勾选框 */
    private LLCheckBox longTermCheck;

    private CVVEdit cvvInput;

    /**
     * Handler built around this fragment; sendUiMessage and showBank post message codes to it, and
     * onDestroy removes everything still queued.
     */
    private Handler uiHandler = new UiHandler(this);

    /**
     * Passed to smsTimer in onCreate and detached in onDestroy so later ticks no longer reach this
     * fragment.
     */
    SendSmsTimeCount.OnTimeTick timeTickListener = new SmsTickListener(this);

    /**
     * 隐藏信息 CVV 、有效期，用户名、证件号、更多
     */
    private void hideOptionalRows() {
        // Re-adding every row in a fixed order undoes the reordering done by applyFieldFlags,
        // which moves rows it reveals to the end of the container.
        if (formContainer != null) {
            formContainer.removeAllViews();
            formContainer.addView(nameRow);
            formContainer.addView(cardRow);
            formContainer.addView(extraRow);
            formContainer.addView(expiryRow);
            formContainer.addView(cvvRow);
            formContainer.addView(validRow);
            formContainer.addView(hintText);
        }
        // Only the extra, name, expiry, CVV and hint rows are hidden; the card and validity-picker
        // rows stay as they are.
        extraRow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(extraRow, View.GONE);
        nameRow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(nameRow, View.GONE);
        expiryRow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(expiryRow, View.GONE);
        cvvRow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(cvvRow, View.GONE);
        hintText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(hintText, View.GONE);
    }

    /**
     * set immediately
     */
    final void updateConfirmButton() {
        // validateForm can show a toast and clear hidden fields as a side effect, so every call of
        // this method can do the same; the button needs a valid form plus a non-empty SMS code.
        String sms = smsCodeInput.toStringWithoutBlank();
        boolean isEnable = validateForm() && !StringUtils.isEmpty(sms);
        confirmButton.setEnabled(isEnable);
    }

    /**
     * set delay
     */
    final void updateSubmitButton() {
        // The local named sms actually holds the ID number. This check only requires a finished
        // countdown and non-empty ID, phone, and any visible name and CVV, with no format
        // validation; validateForm runs on click.
        String sms = idNoInput.toStringWithoutBlank();
        String phone = phoneInput.toStringWithoutBlank();
        // smsTimer must already exist, so this may only be called after onCreate.
        boolean isEnable = smsTimer.isFinish() && !StringUtils.isEmpty(sms)
                && !StringUtils.isEmpty(phone)
                && (isNameFilled())
                && isCvvFilled();
        submitButton.setEnabled(isEnable);
    }

    /**
     * A hidden name row counts as filled, because the name is then taken from the pay request.
     */
    private boolean isNameFilled() {
        return nameRow.getVisibility() != View.VISIBLE
                || !StringUtils.isEmpty(nameInput.toStringWithoutBlank());
    }

    /**
     * A hidden CVV row counts as filled, because buildBankCard then sends an empty CVV.
     */
    private boolean isCvvFilled() {
        return cvvRow.getVisibility() != View.VISIBLE
                || !StringUtils.isEmpty(cvvInput.toStringWithoutBlank());
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, usually with a toast.
     * Hidden name, extra and CVV inputs are emptied on the way, so later reads see empty strings.
     */
    private boolean validateForm() {
        // The length check only applies once a lookup has completed, because it walks bankList for
        // an allowed card length.
        if (bankLookupDone && !matchesBankCardLength(cardNoInput.toStringWithoutBlank()))
        {

            StringUtils.showToast(activity,
                    Res.Str.cardLengthError,
                    Toast.LENGTH_SHORT);
            return false;
        }

        // 姓名未修改时使用原始数据
        String acctName = StringUtils.maskName(savedName).equals(
                nameInput.toStringWithoutBlank()) ? savedName : nameInput
                .toStringWithoutBlank();
        // The name is checked for format only while its row shows; otherwise the field is emptied
        // and buildBankCard falls back to the request's acct_name.
        if (nameRow.getVisibility() == View.VISIBLE)
        {
            if (!PhoneUtils.isValidName(acctName))
            {
                StringUtils.showToast(activity, Res.Str.nameError, Toast.LENGTH_SHORT);
                return false;
            }
        }
        else
        {
            nameInput.setText("");
        }
        // If the field still shows the masked form of savedIdNo, compared ignoring case so a
        // letter at the end matches either way, the full saved number is validated instead of the
        // masked text.
        String idNo = StringUtils.maskIdNo(savedIdNo).equalsIgnoreCase(
                idNoInput.toStringWithoutBlank()) ? savedIdNo : idNoInput
                .toStringWithoutBlank();
        if (!CardUtils.isValidIdNo(idNo))
        {
            StringUtils.showToast(activity, Res.Str.idNoError, Toast.LENGTH_SHORT);
            return false;
        }

        // The certificate validity date is optional: it is checked only when it is non-empty and
        // the extra row is open.
        if (extraRow.getVisibility() == View.VISIBLE)
        {
            String validDate = validDateInput.toStringWithoutBlank();
            if (!StringUtils.isEmpty(validDate)
                    && !PhoneUtils.isValidDate(validDate))
            {
                StringUtils.showToast(activity,
                        Res.Str.validDateError,
                        Toast.LENGTH_SHORT);
                return false;
            }
        }
        else
        {
            validDateInput.setText("");
        }

        // An empty visible CVV fails without a toast, whereas any other length than 3 fails with
        // one.
        String cvv2 = cvvInput.toStringWithoutBlank();
        if (cvvRow.getVisibility() == View.VISIBLE)
        {
            if (StringUtils.isEmpty(cvv2))
            {
                return false;
            }
            if (cvv2.length() != 3)
            {
                StringUtils.showToast(activity, Res.Str.cvvError, Toast.LENGTH_SHORT);
                return false;
            }

        }
        else
        {
            cvvInput.setText("");
        }

        // Phone is checked last, so its toast only appears once every earlier field passes.
        String phone = phoneInput.toStringWithoutBlank();
        if (!PhoneUtils.isValidPhone(phone))
        {
            StringUtils.showToast(activity, Res.Str.phoneError, Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * A card number passed in the request takes precedence, since onPostCreate shows that number
     * masked in the field. An empty string is returned instead of null, so callers can take
     * length() directly.
     */
    private String getCardNo()
    {
        String cardNo = isCardNoPrefilled() ? payRequest.bank_no : cardNoInput.toStringWithoutBlank();
        return cardNo == null ? "" : cardNo;
    }

    /** 提交 */
    private void startSubmit() {
        // Submission stops here when validation fails, so neither the countdown nor the request
        // starts.
        if (!validateForm())
        {
            return;
        }
        // Starting the countdown before the request makes updateSubmitButton report the button
        // disabled while the SMS code is pending.
        smsTimer.start();
        final BankCard card = buildBankCard();
        // The SMS field is given the last digits of the card and the order amount, taken from the
        // same BankCard that is submitted.
        smsCodeInput.updateSmsInfo(StringUtils.cardNoTail(card.cardno),
                payInfo.getPayRequest().money_order);

        // If inputRecords is still null, recordsJson keeps its previous value, which may be null.
        buildRecordsJson();

        // Arguments are the password flag from basic info, two empty slots and bankState;
        // ConfirmPayTask later uses the third slot for the SMS code.
        new PayTask(this, activity, payInfo, card, 0, recordsJson)
                .execute(new String[] {
                        payInfo.getBasicInfo().mod_passwd, "",
                        "",
                        bankState
                });
    }

    /** 确认支付 */
    private void startConfirm() {
        // No validateForm call here; the SMS code is read as typed and sent with a freshly built
        // card.
        String smsCode = smsCodeInput.toStringWithoutBlank();
        final BankCard card = buildBankCard();
        new ConfirmPayTask(this, activity, payInfo, card, Res.Str.confirmProgress, card)
                .execute(new String[] {
                        payInfo.getBasicInfo().mod_passwd, "",
                        smsCode,
                        bankState });
    }

    /**
     * 是否已传入银行卡号
     */
    final boolean isCardNoPrefilled() {
        // True when the request carries a card number; that number then replaces the text field
        // everywhere through getCardNo.
        return !StringUtils.isEmpty(payRequest.bank_no);
    }

    /**
     * 卡号的前十位，用于查询卡Bin
     */
    final String getCardBin() {
        // Example: "6222020012345678" yields "6222020012"; a number shorter than ten digits is
        // returned whole.
        String bankNo = getCardNo();
        if (bankNo.length() >= 10)
        {
            bankNo = bankNo.substring(0, 10);
        }
        return bankNo;
    }

    /**
     * Produces {"records":[...]} from the collected field records. If putOpt throws, the exception
     * is printed and recordsJson stays an empty object.
     */
    private void buildRecordsJson() {
        if (inputRecords != null)
        {
            JSONArray array = new JSONArray(inputRecords);
            recordsJson = new JSONObject();
            try {
                recordsJson.putOpt("records", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按二进制标志位显示姓名、CVV、有效期输入行
     */
    private void applyFieldFlags(boolean IsIdTypeCard, String fieldFlags) {
        // fieldFlags must contain only binary digits, or parseInt throws NumberFormatException.
        // Example: "1000110" parses to 0x46, which sets the name (0x40), CVV (0x4) and expiry
        // (0x2) bits.
        if (StringUtils.isEmpty(fieldFlags)) { return; }

        View requestFocusView = null;
        final int binaryFlag = Integer.parseInt(fieldFlags, 2);
        if ((binaryFlag & 0x40) != 0
                && nameRow.getVisibility() == View.GONE)
        {
            // Removing and re-adding moves a newly shown row to the bottom of formContainer; rows
            // that are already visible keep their place.
            formContainer.removeView(nameRow);
            formContainer.addView(nameRow);
            nameRow.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(nameRow, View.VISIBLE);
            requestFocusView = nameInput;
        }
        if ((binaryFlag & 0x4) != 0 && cvvRow.getVisibility() == View.GONE)
        {
            formContainer.removeView(cvvRow);
            formContainer.addView(cvvRow);
            cvvRow.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(cvvRow, View.VISIBLE);
            if (requestFocusView == null)
            {
                // Focus falls back to the CVV row itself, and only when the name row did not claim
                // it.
                requestFocusView = cvvRow;
            }
        }
        if ((binaryFlag & 0x2) != 0 && expiryRow.getVisibility() == View.GONE)
        {
            formContainer.removeView(expiryRow);
            formContainer.addView(expiryRow);
            expiryRow.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(expiryRow, View.VISIBLE);
        }
        // Focus moves only when the caller passes true and a row was newly shown.
        if (requestFocusView != null && IsIdTypeCard)
        {
            requestFocusView.requestFocus();
        }
    }

    private void showBankSummary(BankItem bankItem) {
        // The label is "bank name, two spaces, card type". After a completed lookup it goes into
        // bankInfoRow; before that it goes on the bank chooser.
        String cardTypeStr = bankItem.getCardTypeString();
        if (bankLookupDone)
        {
            bankInfoRow.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bankInfoRow, View.VISIBLE);
            bankNameText.setText(bankItem.bankname + "  "
                    + cardTypeStr);
        }
        else
        {
            bankCardChooser.setText(bankItem.bankname + "  "
                    + cardTypeStr);
        }
    }

    private boolean matchesBankCardLength(String cardNo) {
        // Passes when any item's cardlength equals the number's length: with items of 16 and 19, a
        // 19-digit number passes. An empty list fails, and a non-numeric cardlength throws
        // NumberFormatException.
        for (BankItem bankItem : (List<BankItem>) bankList)
        {
            int cardLength = Integer.parseInt(bankItem.cardlength);
            if (cardNo.length() == cardLength) { return true; }
        }
        return false;
    }

    /** 附加参数中当前卡类型的标志位pos是否为1 */
    private boolean isAddParamSet(int pos) {
        if (basicInfo.mAddParams == null || selectedBank == null) { return false; }
        // The flag string is looked up under a key derived from the selected bank; with no bank
        // selected yet every position is off.
        String acctTypeFlags = (String) basicInfo.mAddParams
                .get(selectedBank.additionParamCardKey());
        // At least seven characters are required so that every position from 0 to 6 can be read;
        // for example, with "0000011" positions 5 and 6 are on and all others are off.
        return (acctTypeFlags != null && acctTypeFlags.length() >= 7 && acctTypeFlags
                .charAt(pos) == '1');
    }

    /**
     * 是否需要填写姓名
     */
    private boolean requiresAcctName(String fieldFlags) {
        // The name is required when flag index 1 is '1' or when the request already carries an
        // account name to prefill.
        return ((fieldFlags != null && fieldFlags.length() >= 2 && fieldFlags
                .charAt(1) == '1')
                || (payRequest != null && !StringUtils
                        .isEmpty(payRequest.acct_name)));
    }

    /**
     * 是否显示CVV输入行
     */
    private boolean isCvvFlagSet(String fieldFlags) {
        // Needs at least six characters, so "01000" returns false and "000001" returns true.
        return fieldFlags != null && fieldFlags.length() >= 6
                && fieldFlags.charAt(5) == '1';
    }

    /**
     * 是否显示有效期输入行
     */
    private boolean isExpiryFlagSet(String fieldFlags) {
        // Needs seven characters; any shorter or null string keeps the expiry row hidden.
        return fieldFlags != null && fieldFlags.length() >= 7
                && fieldFlags.charAt(6) == '1';
    }

    /** 限定获取列表只在第一次的时候进行 */
    private void fetchPayInfo(String bankCode) {
        // queryBank resets protocolList to null, so every new card BIN allows one more fetch; the
        // task itself is what fills it.
        if (protocolList != null) { return; }
        new RepayInfoTask(this, activity, null, payInfo,
                bankCode, true).execute(new String[] {});
    }

    final void showDialogMessage(String message) {
        // The old dialog is dismissed first so that only one message dialog is ever held in the
        // field.
        StringUtils.dismissDialog(dialog);
        dialog = MessageDialog.show(activity, message,
                new DialogConfirmListener(this),
                Res.Str.dialogConfirm,
                new DialogCancelListener(this),
                Res.Str.dialogCancel
                );
        // The title is set on the returned dialog after it has been shown, so MessageDialog.show
        // must return a non-null instance.
        dialog.title(Res.Str.dialogTitle);
    }

    final void showHelpHints(String fieldFlags) {
        // Characters 0, 1, 3 and 4 map to the card, ID info, ID help and phone icons, so a
        // non-empty string shorter than five characters throws. Icons are only ever shown here,
        // never hidden.
        if (StringUtils.isEmpty(fieldFlags)) { return; }
        Drawable ico = StringUtils.getDrawable(activity, "ll_help_hint");
        if (fieldFlags.charAt(0) == '1')
        {
            cardStateIcon.setVisibility(View.VISIBLE);
            cardStateIcon.setImageDrawable(ico);
        }
        if (fieldFlags.charAt(1) == '1')
        {
            idInfoIcon.setVisibility(View.VISIBLE);
            idInfoIcon.setImageDrawable(ico);
        }
        if (fieldFlags.charAt(3) == '1')
        {
            idHelpIcon.setVisibility(View.VISIBLE);
            idHelpIcon.setImageDrawable(ico);
        }
        if (fieldFlags.charAt(4) == '1')
        {
            phoneStateIcon.setVisibility(View.VISIBLE);
            phoneStateIcon.setImageDrawable(ico);
        }
        helpText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(helpText, View.VISIBLE);
    }

    /**
     * Needs payInfo, basicInfo and payRequest already loaded, because the protocol text, the
     * support-bank line and several widgets read them while binding.
     */
    private void bindViews() {
        keyboardLayout = (KeyboardLayout2) findView(Res.Id.keyboardLayout);
        bankInfoRow = findView(Res.Id.bankInfoRow);
        bankPickRow = findView(Res.Id.bankPickRow);
        formContainer = (LinearLayout) findView(Res.Id.formContainer);
        detailLayout = (LinearLayout) findView(Res.Id.detailLayout);
        normalPayLayout = (LinearLayout) findView(Res.Id.normalPayLayout);
        repayPlanLayout = (LinearLayout) findView(Res.Id.repayPlanLayout);
        nameRow = findView(Res.Id.nameRow);
        expiryRow = findView(Res.Id.idRow);
        cvvRow = findView(Res.Id.cvvRow);
        cardRow = findView(Res.Id.cardRow);
        validRow = findView(Res.Id.validRow);
        goodsText = (TextView) findView(Res.Id.goodsText);
        amountText = (TextView) findView(Res.Id.amountText);
        protocolLink = (TextView) findView(Res.Id.protocolLink);
        hintText = (TextView) findView(Res.Id.hintText);
        planTitleText = (TextView) findView(Res.Id.planTitleText);
        planAmountText = (TextView) findView(Res.Id.planAmountText);
        planDetailText = (TextView) findView(Res.Id.planDetailText);
        repayDetailLink = (TextView) findView(Res.Id.repayDetailLink);

        // Characters from index 2 to the end are coloured blue, so the first two characters of the
        // protocol text keep the default colour.
        SpannableString ss = new SpannableString(payInfo.isAuthPayType() ? Res.Str.authProtocol
                : Res.Str.payProtocol);
        ss.setSpan(new ForegroundColorSpan(StringUtils.getColor(activity, "ll_stand_blue_color")), 2,
                ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolLink.setText(ss);
        bankNameText = (TextView) findView(Res.Id.bankNameText);

        bankCardChooser = (ChooseBankCardTextView) findView(Res.Id.bankCardChooser);
        // Each custom widget gets this fragment as its proxy, through which it calls back into
        // methods such as onBankSelected or focusNextField.
        bankCardChooser.setProxy(this);
        bankCardChooser.setBasicInfo(basicInfo);

        cardStateIcon = (BankCardStateImageView) findView(Res.Id.cardStateIcon);
        cardStateIcon.setProxy(this);

        idInfoIcon = (IDInfoImageView) findView(Res.Id.idInfoIcon);
        idInfoIcon.setProxy(this);
        idInfoIcon.setBasicInfo(basicInfo);
        idInfoIcon.setBaseDialog(dialog);

        idHelpIcon = (IDInfoImageView) findView(Res.Id.idHelpIcon);
        idHelpIcon.setProxy(this);
        idHelpIcon.setBasicInfo(basicInfo);
        idHelpIcon.setBaseDialog(dialog);

        phoneStateIcon = (PhoneStateImageView) findView(Res.Id.phoneStateIcon);
        phoneStateIcon.setProxy(this);

        cardNoInput = (BankCardNoEdit) findView(Res.Id.cardNoInput);
        cardNoInput.setProxy(this);

        nameInput = (UserNameEdit) findView(Res.Id.nameInput);
        nameInput.setProxy(this);

        idNoInput = (IDNumberEdit) findView(Res.Id.idNoInput);
        idNoInput.setProxy(this);

        expandButton = (ImageView) findView(Res.Id.expandButton);
        expandButton.setOnClickListener(this);

        extraRow = findView(Res.Id.extraRow);
        extraRow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(extraRow, View.GONE);

        validDateInput = (IDValidEdit) findView(Res.Id.validDateInput);
        validDateInput.setProxy(this);

        longTermCheck = (LLCheckBox) findView(Res.Id.longTermCheck);
        longTermCheck.setOnCheckedChangeListener(this);

        BasePayInfoTipImageView tipImageView = (BasePayInfoTipImageView) findView(Res.Id.payInfoTip);
        tipImageView.setBasicInfo(basicInfo);
        tipImageView.setBaseDialog(dialog);

        cvvInput = (CVVEdit) findView(Res.Id.cvvInput);
        cvvInput.setProxy(this);

        phoneInput = (PhoneNumberEdit) findView(Res.Id.phoneInput);
        phoneInput.setProxy(this);

        smsCodeInput = (CAPTCHAEdit) findView(Res.Id.smsCodeInput);
        smsCodeInput.setProxy(this);
        smsCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Binds and initialises the validity picker before the buttons and image views that
        // follow.
        initValidTimeView();

        submitButton = (Button) findView(Res.Id.submitButton);

        confirmButton = (Button) findView(Res.Id.confirmButton);

        bankImage = (ChooseBankImageView) findView(Res.Id.bankImage);
        bankImage.setProxy(this);
        bankImage.setBasicInfo(basicInfo);

        titleText = (TextView) findView(Res.Id.titleText);

        supportBankText = (SupportBankNumberTextView) findView(Res.Id.supportBankText);
        supportBankText.setProxy(this);
        // The support-bank line is formatted from information looked up for the request's partner
        // id.
        supportBankText.setText(String.format(Locale.getDefault(),
                Res.Str.supportBankFormat,
                BankUtils.getSupportBankInfo(activity,
                        payRequest.oid_partner)));

        helpText = (HelpTextView) findView(Res.Id.helpText);
        helpText.setProxy(this);
        helpText.setBasicInfo(basicInfo);
        helpText.setBaseDialog(dialog);

        idTypeView = findView(Res.Id.idTypeView);

        expiryHint = (TextView) findView(Res.Id.expiryHint);

        feeText = (TextView) findView(Res.Id.feeText);

        validStateIcon = (ValidTimeStateImageView) findView(Res.Id.validStateIcon);
        validStateIcon.setProxy(this);
        validStateIcon.setBasicInfo(basicInfo);
        validStateIcon.setBaseDialog(dialog);

        cvvStateIcon = (CVVStateImageView) findView(Res.Id.cvvStateIcon);
        cvvStateIcon.setProxy(this);
        cvvStateIcon.setBasicInfo(basicInfo);
        cvvStateIcon.setBaseDialog(dialog);

        // Must run last, because it writes into titleText, feeText and the plan views bound above.
        updateProductLayout();
    }

    private void initValidTimeView() {
        validTimeView = (ValidTimeTextView) findView(Res.Id.validTimeView);
        validTimeView.setProxy(this);
        validTimeView.setValidTime(2000, 1);
    }

    /**
     * pay_product must be non-null here and in isProduct3 and getTitleText, because equals is
     * called on it directly.
     */
    private void updateProductLayout() {
        if (isProduct3())
        {
            idTypeView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(idTypeView, View.VISIBLE);
        }
        else
        {
            idTypeView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(idTypeView, View.GONE);
        }
        titleText.setText(getTitleText());
        // Product "6" swaps the normal order layout for the repayment-plan layout only when a plan
        // string is present; without one, the normal layout stays.
        if (payRequest.pay_product.equals("6"))
        {
            if (!TextUtils.isEmpty(payRequest.repayment_plan))
            {
                normalPayLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(normalPayLayout, View.GONE);
                repayPlanLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(repayPlanLayout, View.VISIBLE);
                SpannableString ss = new SpannableString(Res.Str.repayDetail);
                ss.setSpan(new ForegroundColorSpan(StringUtils.getColor(activity, "ll_stand_blue_color")),
                        0, ss.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                repayDetailLink.setText(ss);
            }
        }
        else if (payRequest.pay_product.equals("3"))
        {
            feeText.setText(Res.Str.feeLabel);
            // Adds 20 pixels to the width in the existing layout params, which assumes that width
            // is a concrete size rather than a match/wrap constant.
            feeText.getLayoutParams().width = feeText.getLayoutParams().width + 20;
        }
    }

    private boolean isProduct3() {
        return payRequest.pay_product.equals("3");
    }

    /**
     * Any unlisted product, and product "6" without a repayment plan, keeps the default title.
     */
    private String getTitleText() {
        String titleText = Res.Str.titleDefault;
        if (payRequest.pay_product.equals("1"))
        {
            titleText = Res.Str.titleProduct1;
        }
        else if (payRequest.pay_product.equals("6"))
        {
            if (!TextUtils.isEmpty(payRequest.repayment_plan))
            {
                titleText = Res.Str.titleRepayment;
            }
        }
        else if (payRequest.pay_product.equals("7"))
        {
            titleText = Res.Str.titleFund;
        }
        else if (payRequest.pay_product.equals("2"))
        {
            titleText = Res.Str.titleProduct2;
        }
        else if (payRequest.pay_product.equals("3"))
        {
            titleText = Res.Str.titleProduct3;
        }
        return titleText;
    }

    /**
     * Fund product "7" shows "name(number)" and a prefixed amount; product "6" with a plan fills
     * the plan views; anything else shows goods name and amount. The reversed equals calls make a
     * null pay_product take the last branch.
     */
    private void showOrderInfo() {
        if (payRequest != null)
        {
            if ("7".equals(payRequest.pay_product))
            {
                goodsText.setText(payRequest.fund_name + "(" + payRequest.fund_no + ")");
                amountText.setText(Res.Str.fundAmountPrefix
                        + payRequest.money_order);
            }
            else
            {
                if ("6".equals(payRequest.pay_product)
                        && !TextUtils.isEmpty(payRequest.repayment_plan))
                {
                    planTitleText.setText(Res.Str.planTitlePrefix + payRequest.name_goods);
                    planAmountText.setText(payRequest.money_order);
                    showRepaymentPlan();
                }
                else
                {
                    goodsText.setText(payRequest.name_goods);
                    amountText.setText(payRequest.money_order + Res.Str.amountSuffix);
                }
            }
        }
    }

    /**
     * Expects {"repaymentPlan":[{"amount":...},...]}. Example: three instalments of 100 give the
     * equal format with ("100", 3); amounts 100 then 120 give the unequal format with (2, "100").
     */
    private void showRepaymentPlan() {
        if (payRequest == null)
        {
            return;
        }
        String s = payRequest.repayment_plan;
        if (s == null)
        {
            return;
        }

        try
        {
            JSONObject json = new JSONObject(s);
            JSONArray plan = json.optJSONArray("repaymentPlan");
            if (plan != null)
            {
                // An empty array makes getJSONObject(0) throw, and the catch below just prints it,
                // leaving the detail text unchanged.
                String oldAmount = plan.getJSONObject(0)
                        .optString("amount", "");
                for (int i = 1; i < plan.length(); i++)
                {
                    if (!oldAmount.equals(plan.getJSONObject(i)
                            .optString("amount", "")))
                    {
                        planDetailText.setText(Res.Str.planDetailPrefix
                                + String.format(Locale.getDefault(),
                                        Res.Str.planUnequalFormat,
                                        plan.length(),
                                        oldAmount));
                        return;
                    }
                }
                planDetailText.setText(Res.Str.planDetailPrefix
                        + String.format(Locale.getDefault(),
                                Res.Str.planEqualFormat,
                                oldAmount,
                                plan.length()));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Also creates inputRecords and inputTrace, so recordInput and recordInputValue must not run
     * before this.
     */
    private void setListeners()
    {
        keyboardLayout.setOnkbdStateListener(new KeyboardStateListener2(this));
        inputRecords = new ArrayList();
        inputTrace = new StringBuilder();
        protocolLink.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        idTypeView.setOnClickListener(this);
        repayDetailLink.setOnClickListener(this);
    }

    /**
     * At ten or more digits the BIN is queried and the bank may be re-selected; below ten the
     * lookup memory and the form are reset.
     */
    public void onBankNumberChanged()
    {
        String bankCardNo = getCardNo();
        if (bankCardNo.length() >= 10)
        {
            // 查询当前银行卡
            queryBank(getCardBin());

            // bankState "1" makes the current bank be re-applied, which lets showBank rebuild the
            // optional rows.
            if (bankState.equals("1") && selectedBank != null)
            {
                onBankSelected(selectedBank);
            }

            // 只有可能查出一张银行卡的时候直接选中
            if (hasSingleBank())
            {
                autoSelectBank();
            }
        }
        else
        {
            // Clearing this lets the same BIN be queried again once the number reaches ten digits.
            lastQueriedNo = "";
            resetForm();
        }
        // Any card change ends a running countdown so that the new card can request its own SMS
        // code.
        if (!smsTimer.isFinish())
        {
            smsTimer.finish();
        }
    }

    /**
     * bankList is null until a lookup fills it, and queryBank nulls it again for every new BIN.
     */
    private boolean hasSingleBank() {
        return bankList != null && bankList.size() == 1;
    }

    /**
     * BankItemUtils.matchBank picks the item for the current number. On a match the bank is shown,
     * focus moves to the first empty field and the manual pick row hides; otherwise the UI is left
     * unchanged and false is returned.
     */
    final boolean autoSelectBank() {
        String cardNo = getCardNo();
        BankItem match = BankItemUtils.matchBank(bankList, cardNo);
        if (match != null)
        {
            onBankSelected(match);
            focusNextEmpty();
            bankPickRow.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bankPickRow, View.GONE);
            return true;
        }
        return false;
    }

    /**
     * An empty number is ignored. A toast appears only when auto-selection fails after a completed
     * lookup; with ten or more digits the bank hint stays and a partial reset runs, otherwise
     * everything resets.
     */
    public void onBankUnmatched()
    {
        String cardNo = getCardNo();
        if (cardNo.length() < 1) { return; }
        if (!autoSelectBank() && bankLookupDone)
        {
            Toast toast = Toast.makeText(activity,
                    Res.Str.cardNotSupported,
                    Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            if (cardNo.length() >= 10)
            {
                updateBankHint();
                resetFormPartial();
            }
            else
            {
                resetForm();
            }
        }
    }

    /**
     * Full reset: hides the bank info and pick rows, the form and details, empties CVV and the
     * hint, and sets bankState to "0".
     */
    private void resetForm()
    {
        bankInfoRow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(bankInfoRow, View.GONE);
        bankPickRow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(bankPickRow, View.GONE);
        nameRow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(nameRow, View.GONE);

        formContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(formContainer, View.GONE);
        detailLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(detailLayout, View.GONE);

        bankCardChooser.setText(Res.Str.chooseBankHint);
        cvvInput.setText("");
        hintText.setText("");
        hintText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(hintText, View.GONE);
        bankState = "0";
    }

    /**
     * Same as resetForm except that bankInfoRow is left alone, so a bank hint set by
     * updateBankHint stays visible.
     */
    private void resetFormPartial()
    {
        bankPickRow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(bankPickRow, View.GONE);
        nameRow.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(nameRow, View.GONE);

        formContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(formContainer, View.GONE);
        detailLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(detailLayout, View.GONE);

        bankCardChooser.setText(Res.Str.chooseBankHint);
        cvvInput.setText("");
        hintText.setText("");
        hintText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(hintText, View.GONE);
        bankState = "0";
    }

    /**
     * showBank locks the name and ID inputs when this returns true; flag_modify must be non-null.
     */
    private boolean isModifiable()
    {
        return (payRequest.flag_modify.equals("1"));
    }

    /**
     * One result, or several that share both bank and card type, gives the full "bank  type"
     * summary. Several card types of one bank give only the bank name, and mixed banks give
     * nothing.
     */
    final void updateBankHint()
    {
        if (bankList != null)
        {
            int k = bankList.size();
            if (k > 0)
            {
                BankItem bankItem = (BankItem) bankList.get(0);
                if (1 == k || (BankItemUtils.isSameBank(bankList)
                        && BankItemUtils.isSameCardType(bankList)))
                {
                    showBankSummary(bankItem);
                }
                else if (BankItemUtils.isSameBank(bankList))
                {
                    bankInfoRow.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(bankInfoRow, View.VISIBLE);
                    bankNameText.setText(bankItem.bankname);
                }
            }
        }
    }

    @Override
    public void sendUiMessage(int what)
    {
        uiHandler.obtainMessage(what).sendToTarget();
    }

    /**
     * 按卡Bin查询银行
     *
     * @param bankCardNo
     */
    public void queryBank(String bankCardNo)
    {
        // 如果已经查询到同一张银行卡支持的接口直接返回
        if ((netTask != null && netTask.cardBin.equals(bankCardNo)) ||
                (lastQueriedNo.equals(bankCardNo))) { return; }

        // State belonging to the previous BIN is cleared before the new lookup, so stale results
        // cannot be used for validation or selection.
        bankList = null;
        protocolList = null;
        selectedBank = null;
        bankLookupDone = false;
        expandMode = false;

        if (netTask != null)
        {
            // The older task is cancelled so that only the newest BIN's result is expected.
            netTask.cancel(true);
            netTask = null;
        }
        netTask = new BankQueryTask(this, activity, payInfo, 0);
        // The task receives the BIN and "1".
        netTask.execute(new String[] {
                bankCardNo, "1"
        });
    }

    public void onBankSelected(BankItem bankItem)
    {
        // Protocols for the bank are requested only when none are loaded yet, then the bank is
        // shown.
        fetchPayInfo(bankItem.bankcode);
        showBank(bankItem);
    }

    public void showBank(BankItem bankItem)
    {
        // Records the choice first, because buildBankCard and isAddParamSet both read
        // selectedBank.
        selectedBank = bankItem;

        // With bankState "1" the container is rebuilt in its default order before the flags below
        // set visibility again.
        if (bankState.equals("1"))
        {
            hideOptionalRows();
            bankState = "0";
        }

        // Any SMS code typed for a previous selection is discarded.
        smsCodeInput.setText("");

        showBankSummary(bankItem);
        formContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(formContainer, View.VISIBLE);
        detailLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(detailLayout, View.VISIBLE);

        // Flags are looked up for this bank from basicInfo; the name uses index 1, CVV index 5 and
        // expiry index 6.
        final String fieldFlags = BankUtils.getFieldFlags(basicInfo, bankItem);

        int nameVisibility = requiresAcctName(fieldFlags) ? View.VISIBLE
                : View.GONE;
        nameRow.setVisibility(nameVisibility);
        VdsAgent.onSetViewVisibility(nameRow, nameVisibility);
        // The CVV row visibility comes from the flag at index 5, and the expiry row below from
        // index 6.
        int cvvVisibility = isCvvFlagSet(fieldFlags) ? View.VISIBLE
                : View.GONE;
        cvvRow.setVisibility(cvvVisibility);
        VdsAgent.onSetViewVisibility(cvvRow, cvvVisibility);
        int expiryVisibility = isExpiryFlagSet(fieldFlags) ? View.VISIBLE
                : View.GONE;
        expiryRow.setVisibility(expiryVisibility);
        VdsAgent.onSetViewVisibility(expiryRow, expiryVisibility);

        if (payRequest != null)
        {
            // 用户名
            if (nameRow.getVisibility() == View.VISIBLE)
            {
                savedName = payRequest.acct_name;
                // Set before each programmatic setText so that the soft-input trace skips the
                // masked text instead of recording it as typing.
                ignoreNextTrace = true;
                nameInput.setText(StringUtils.maskName(savedName));
            }

            // The ID number is always prefilled from the request, masked, while the name is only
            // prefilled when its row shows.
            savedIdNo = payRequest.id_no;
            ignoreNextTrace = true;
            idNoInput.setText(StringUtils.maskIdNo(savedIdNo));
            // 不可修改时锁定姓名和证件号输入
            if (isModifiable() || payInfo.isAuthPayType())
            {
                nameRow.setOnKeyListener(null);
                nameRow.setFocusable(false);
                nameInput.setOnKeyListener(null);
                nameInput.setFocusable(false);
                idNoInput.setOnKeyListener(null);
                idNoInput.setFocusable(false);
            }
            // expandMode chooses between showing the expand button and showing the ID help icon;
            // queryBank sets it back to false.
            if (expandMode)
            {
                expandButton.setVisibility(View.VISIBLE);
                idHelpIcon.setVisibility(View.GONE);
            }
            else
            {
                expandButton.setVisibility(View.GONE);
                idHelpIcon.setVisibility(View.VISIBLE);
            }
        }
        // The message asks the UI handler to finish updating after the rows change.
        uiHandler.obtainMessage(MSG_INPUT_CHANGED).sendToTarget();
    }

    @Override
    public void onPause() {
        // paused stays true until onResume or setPaused changes it.
        super.onPause();
        paused = true;
    }

    @Override
    public void onDestroy()
    {
        // Dismisses every dialog, detaches the timer listener, cancels the lookup and drops queued
        // handler messages, so nothing calls back into a destroyed fragment.
        StringUtils.dismissDialog(dialog);
        if (preCardDialog != null && preCardDialog.isShowing())
        {
            preCardDialog.dismiss();
        }
        if (smsDialog != null && smsDialog.isShowing())
        {
            smsDialog.dismiss();
        }
        if (smsTimer != null)
        {
            smsTimer.setTimeTickListener(null);
        }
        if (netTask != null)
        {
            netTask.cancel(true);
            netTask = null;
        }
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public BankItem getSelectedBank()
    {
        return selectedBank;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 6 returning OK with data fills the phone number and submits at once;
        // startSubmit still validates first.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK && data != null)
        {
            String phone = data
                    .getStringExtra("intent_extra_phone_num");
            phoneInput.setText(phone);
            startSubmit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Never consumes key events, so they always continue to default handling.
        return false;
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onResume()
    {
        // Clears the flag that onPause sets.
        paused = false;
    }

    /**
     * Acts only when the ID text reaches exactly 18 characters; any other length leaves focus
     * where it is.
     */
    public void onIdNumberChanged(InputEvent.TextEvent event)
    {
        if (!StringUtils.isEmpty(event.text) && event.text.length() == 18)
        {
            // An 18-character ID number moves focus on: to the validity picker when the expiry row
            // shows and flag position 6 is off, else to CVV under the same rule, else to the phone
            // field.
            FocusUtils.focus((expiryRow.getVisibility() == View.VISIBLE && !isAddParamSet(6)) ? validTimeView
                    : (cvvRow
                            .getVisibility() == View.VISIBLE && !isAddParamSet(6)
                            ? cvvInput : phoneInput));
        }
    }

    @Override
    public void focusNextField()
    {
        // A visible CVV row with flag position 6 on jumps straight to the SMS code; a visible CVV
        // row without it goes to CVV; otherwise focus goes to the phone field.
        FocusUtils.focus((cvvRow.getVisibility() == View.VISIBLE && isAddParamSet(6)) ? smsCodeInput
                :
                (cvvRow.getVisibility() == View.VISIBLE ? cvvInput : phoneInput));
    }

    public void focusNextEmpty()
    {
        // The name field comes first only while its row is shown and it is still focusable, which
        // is false once it has been locked.
        FocusUtils.focus(nameRow.getVisibility() == View.VISIBLE && nameInput.isFocusable() ? nameInput
                : (cvvRow.getVisibility() == View.VISIBLE ? cvvInput : phoneInput));
    }

    /**
     * Builds the card straight from the fields without validating them, so callers such as
     * startSubmit validate beforehand; hidden rows contribute empty or request-supplied values.
     */
    public BankCard buildBankCard()
    {
        BankCard card = new BankCard();
        String cardNo = getCardNo();
        card.parseCardbinItemInfo(selectedBank);
        card.cardno = cardNo;
        String acctName = nameInput.toStringWithoutBlank();
        String idNo = idNoInput.toStringWithoutBlank();
        String phone = phoneInput.toStringWithoutBlank();
        String cvv2 = cvvInput.toStringWithoutBlank();
        if (expiryRow.getVisibility() == View.VISIBLE)
        {
            // The card validity is read from the picker only while the expiry row is shown; otherwise
            // an empty string is sent.
            card.validate = validTimeView.getValidString();
        }
        else
        {
            card.validate = "";
        }
        if (cvvRow.getVisibility() == View.VISIBLE)
        {
            card.cvv2 = cvv2;
        }
        else
        {
            card.cvv2 = "";
        }
        if (nameRow.getVisibility() == View.VISIBLE)
        {
            // 姓名未修改时使用原始数据
            if (StringUtils.maskName(savedName).equals(acctName))
            {
                acctName = savedName;
            }
            card.acctname = acctName;
        }
        else if (payRequest != null)
        {
            card.acctname = payRequest.acct_name;
        }
        // A still-masked ID field is replaced by the saved full number, compared ignoring case.
        if (StringUtils.maskIdNo(savedIdNo).equalsIgnoreCase(idNo))
        {
            card.idCard = savedIdNo;
        }
        else
        {
            card.idCard = idNo;
        }
        card.bind_mob = phone;
        card.idtype = idType;
        if (extraRow.getVisibility() == View.VISIBLE)
        {
            String validDate = validDateInput.toStringWithoutBlank();
            // 勾选长期有效时固定传99999999
            if (longTermCheck.isEnabled() && longTermCheck.isChecked())
            {
                validDate = "99999999";
            }
            // An empty validity date leaves certificate_validity unset on the card.
            if (StringUtils.hasText(validDate))
            {
                card.certificate_validity = validDate;
            }
        }
        return card;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The prefilled number is shown masked and the field is made unfocusable, while getCardNo
        // keeps reading the real number from payRequest.
        if (isCardNoPrefilled())
        {
            cardNoInput.setText(StringUtils.maskBankNo(payRequest.bank_no));
            cardNoInput.setOnKeyListener(null);
            cardNoInput.setFocusable(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        // These three must be loaded before bindViews, which reads them.
        payInfo = PayInfoUtils.get(activity.payKey);
        basicInfo = payInfo.getBasicInfo();
        payRequest = payInfo.getPayRequest();

        // Replaces the activity content with a new keyboard layout before binding views.
        activity.setContentView(new KeyboardLayout2(activity));

        bindViews();

        showOrderInfo();

        setListeners();

        smsTimer = SendSmsTimeCount.getTimeCount(4);
        // The listener is attached right away, so ticks from the start of the countdown reach this
        // fragment.
        smsTimer.setTimeTickListener(timeTickListener);

        // Focus goes to the card field only when the user still has to type the number.
        if (!isCardNoPrefilled())
        {
            FocusUtils.focus(cardNoInput);
        }
    }

    @Override
    public void onCardNoChanged(Editable s)
    {
        String text = s.toString();
        // Fires only when the editable text is exactly 13 characters. Flag position 5 sends focus
        // to CVV, position 1 to the name, and otherwise focus goes to the SMS code.
        if (!StringUtils.isEmpty(text) && s.length() == 13)
        {
            FocusUtils.focus(isAddParamSet(5) ? cvvInput : (isAddParamSet(1) ? nameInput
                    : smsCodeInput));
        }
    }

    @Override
    public void onCvvChanged(Editable s)
    {
        String text = s.toString();
        // At three characters, flag position 6 opens the date picker; otherwise focus moves to the
        // phone field.
        if (!StringUtils.isEmpty(text) && s.length() == 3)
        {
            if (isAddParamSet(6))
            {
                validTimeView.selectDate();
            }
            else
            {
                FocusUtils.focus(phoneInput);
            }
        }
    }

    @Override
    public void onValidDateChanged(Editable s)
    {
        // The listener is removed while the checkbox changes so that onCheckedChanged cannot
        // rewrite the text in response. The long-term text keeps it checked and enabled, other
        // text unchecks and disables it, and an empty field unchecks and enables it.
        String checkedTxt = validDateInput.toStringWithoutBlank();
        longTermCheck.setOnCheckedChangeListener(null);
        if (s.length() > 0)
        {
            if (!checkedTxt.equals("长期"))
            {
                longTermCheck.setChecked(false);
                longTermCheck.setEnabled(false);
            }
            else
            {
                longTermCheck.setChecked(true);
                longTermCheck.setEnabled(true);
            }
        }
        else
        {
            longTermCheck.setChecked(false);
            longTermCheck.setEnabled(true);
        }
        longTermCheck.setOnCheckedChangeListener(this);
    }

    @Instrumented
    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Dispatches on which of the fragment's views was clicked; the expand button is the last
        // check.
        if (view == protocolLink) {
            ProtocolLauncher.open(activity, payInfo, protocolList);
        } else if (view == submitButton) {
            startSubmit();
        } else if (view == confirmButton) {
            startConfirm();
        } else if (view == idTypeView) {
            new IDCardTypeSelectDialog().show(activity, new IdTypeSelectListener2(this));
        } else if (view == repayDetailLink) {
            // Any repayment dialog still showing is dismissed before a new one is created from the
            // current request.
            if (repayDialog != null && repayDialog.isShowing()) {
                repayDialog.dismiss();
            }
            repayDialog = new RepaymentDetailDialog(activity, payRequest);
            repayDialog.show();
        } else if (expandButton == view) {
            // Toggles the extra row, which controls whether validateForm checks the validity date
            // and whether buildBankCard sends it.
            int visibility = extraRow.getVisibility() == View.VISIBLE ? View.GONE
                    : View.VISIBLE;
            extraRow.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(extraRow, visibility);
        }
    }

    @Instrumented
    @Override
    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        // Checking writes the long-term text into the date field; unchecking clears the field only
        // if it still holds that text, so a typed date survives.
        if (buttonView == longTermCheck)
        {
            if (isChecked)
            {
                validDateInput.setText("长期");
            }
            else if (validDateInput.toStringWithoutBlank().equalsIgnoreCase("长期"))
            {
                validDateInput.setText("");
            }
        }
    }

    public void setPaused(boolean paused)
    {
        this.paused = paused;
    }

    @Instrumented
    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        VdsAgent.onFocusChange(this, v, hasFocus);
        // Gaining focus starts a new trace segment: the next key is recorded without a leading
        // "&", and its time is measured from this moment.
        if (hasFocus)
        {
            skipNextTrace = true;
            lastInputTime = System.currentTimeMillis();
        }
    }

    public void recordInputValue(String input)
    {
        // Stores one record per field, with the value under "input" and the trace with spaces
        // removed under "fk_data", then empties the trace for the next field.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("input", input);
        hashMap.put("fk_data", inputTrace.toString().replace(" ", ""));
        inputRecords.add(hashMap);
        inputTrace.setLength(0);
    }

    public void recordInput(String input, boolean isSoftInput)
    {
        // Example: focus at 1000 ms, then "6" at 1300 ms and "2" at 1450 ms, gives the trace
        // "6|300&2|150". Empty input is ignored.
        if (!TextUtils.isEmpty(input))
        {
            // A soft-input entry made while ignoreNextTrace is set is not recorded and clears the
            // flag; input that is not soft is always recorded and leaves the flag alone.
            if (!isSoftInput || !ignoreNextTrace)
            {
                if (skipNextTrace)
                {
                    skipNextTrace = false;
                }
                else
                {
                    inputTrace.append("&");
                }
                inputTrace.append(input).append("|")
                        .append(System.currentTimeMillis() - lastInputTime);
                lastInputTime = System.currentTimeMillis();
            }
            else
            {
                ignoreNextTrace = false;
            }
        }
    }

}
