package com.jallalix.me.model.news;

import java.io.Serializable;

/**
 * 新闻频道
 */
public class ChanItem implements Serializable {
}
