/*
 * The bank-card payment task under the name the order screens import; it is pay/PayTask.
 */
package com.teldevia.renrendaipai.pay.bank.helper;

import com.teldevia.renrendaipai.pay.PayTask;

public class BankPayTask extends PayTask {
}
