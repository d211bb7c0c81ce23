package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 降低费率结果
 */
public class LowRateInfo implements Serializable {
}
