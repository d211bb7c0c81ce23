package app.payment.callback;

/**
 * Single-method callback for a successful card bind. It passes no data.
 */
public interface BindFastUnionPayCardListener {

    void onBindFastUnionPayCardSuccess();

}
