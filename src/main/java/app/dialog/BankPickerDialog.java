package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.jallalix.me.model.entity.BankInfo;

import c.c.a.b_2;

import java.util.ArrayList;
import java.util.List;

public class BankPickerDialog implements b_2.b_3 {
    
    public Context context;
    
    public b_2 optionsPicker;
    
    public List<BankInfo> banks;
    
    public OnBankSelectedListener listener;
    
    public BankPickerDialog(Context context) {
        this.context = context;
        initPicker();
    }
    
    private void initPicker() {
        optionsPicker = new b_2.a_2(context, this)
            .a(false)
            .a();
    }
    
    /**
     * shortNames follows the order of banks, so a picker index maps straight to a bank. banks must
     * not be null.
     */
    public void setBanks(List<BankInfo> banks) {
        this.banks = banks;
        List<String> shortNames = new ArrayList<>();
        for (BankInfo bank : banks) {
            shortNames.add(bank.getShortName());
        }
        optionsPicker.a(shortNames);
    }
    
    public void show() {
        optionsPicker.show();
    }
    
    /**
     * Only option1 is used because a single list of bank names is given to the picker.
     */
    @Override
    public void a(int option1, int option2, int option3) {
        
        if (listener != null) {
            // The picker itself is passed as the DialogInterface, so the listener can dismiss it.
            listener.onBankSelected(optionsPicker, banks.get(option1));
        }
    }
    
    public void setOnBankSelectedListener(OnBankSelectedListener listener) {
        this.listener = listener;
    }
    
    public interface OnBankSelectedListener {
        
        void onBankSelected(DialogInterface option, BankInfo bank);
    }
}
