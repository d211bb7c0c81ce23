/*
 * An empty subclass of the support library FileProvider, so all of its behaviour comes from
 * FileProvider.
 */
package com.jallalix.me.provider;

import android.support.v4.content.FileProvider;

public class MyFileProvider
        extends FileProvider {
    //注意这个类什么都不要写
}
