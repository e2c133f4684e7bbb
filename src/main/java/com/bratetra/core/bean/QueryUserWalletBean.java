package com.bratetra.core.bean;

import java.io.Serializable;

/**
 * 用户钱包余额. Written in Java because callers use both property syntax and getter calls.
 */
public class QueryUserWalletBean implements Serializable {

    private String balanceUsdAmountString; // 余额(美元), e.g. "$12.30"
    private String balanceAmountString; // 余额(当地货币)

    public String getBalanceUsdAmountString() {
        return balanceUsdAmountString;
    }

    public void setBalanceUsdAmountString(String balanceUsdAmountString) {
        this.balanceUsdAmountString = balanceUsdAmountString;
    }

    public String getBalanceAmountString() {
        return balanceAmountString;
    }

    public void setBalanceAmountString(String balanceAmountString) {
        this.balanceAmountString = balanceAmountString;
    }
}
