// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves.
// Result codes of the speech SDK.
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;
}
