// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves.
// Error reported by speech operations.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
