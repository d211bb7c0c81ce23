package com.jallalix.me.model.entity;

import java.io.Serializable;

/**
 * 身份证背面识别结果
 */
public class OCRIdentityBackInfo implements Serializable {
}
