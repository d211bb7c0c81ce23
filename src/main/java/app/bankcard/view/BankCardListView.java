/*
 * Callback contract through which a screen receives a list of bank cards.
 */
package app.bankcard.view;

import com.jallalix.me.model.entity.BankCardInfo;

import java.util.List;

public interface BankCardListView {
    void resutlBankCardList(List<BankCardInfo> cards);
}
