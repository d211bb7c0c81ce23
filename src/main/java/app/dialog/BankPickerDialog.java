/*
 * Wraps a single-column OptionsPickerView that shows bank short names and reports the chosen
 * BankInfo. setBanks must run before show, because it builds the name column from the list it
 * keeps. The picker's first option index then selects that bank from the kept list.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.jallalix.me.model.entity.BankInfo;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class BankPickerDialog implements OptionsPickerView.OnOptionsSelectListener {
    
    public Context context;
    
    public OptionsPickerView optionsPicker;
    
    public List<BankInfo> banks;
    
    public OnBankSelectedListener listener;
    
    public BankPickerDialog(Context context) {
        this.context = context;
        initPicker();
    }
    
    private void initPicker() {
        optionsPicker = new OptionsPickerView.Builder(context, this)
            .setOutSideCancelable(false)
            .build();
    }
    
    public void setBanks(List<BankInfo> banks) {
        this.banks = banks;
        List<String> shortNames = new ArrayList<>();
        for (BankInfo bank : banks) {
            shortNames.add(bank.getShortName());
        }
        optionsPicker.setPicker(shortNames);
    }
    
    public void show() {
        optionsPicker.show();
    }
    
    @Override
    public void onOptionsSelect(int option1, int option2, int option3) {
        
        if (listener != null) {
            listener.onBankSelected(optionsPicker, banks.get(option1));
        }
    }
    
    public void setOnBankSelectedListener(OnBankSelectedListener listener) {
        this.listener = listener;
    }
    
    public interface OnBankSelectedListener {
        
        void onBankSelected(DialogInterface dialog, BankInfo bank);
    }
}
