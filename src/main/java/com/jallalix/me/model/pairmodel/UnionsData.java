package com.jallalix.me.model.pairmodel;

import com.jallalix.me.model.entity.BankCardInfo;

import java.io.Serializable;

/**
 * 银联商户: a bank card bound for UnionPay, listed by UnionsListActivity (bank name, card number).
 */
public class UnionsData extends BankCardInfo implements Serializable {
}
