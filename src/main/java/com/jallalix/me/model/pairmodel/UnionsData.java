package com.jallalix.me.model.pairmodel;

import java.io.Serializable;

/**
 * 银联商户
 */
public class UnionsData implements Serializable {
}
