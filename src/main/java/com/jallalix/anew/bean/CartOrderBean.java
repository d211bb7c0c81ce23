/*
 * Holds a settlement reply: a success flag, a message and an optional OrderData with amount, label
 * and note, each exposed both as a public field and through a getter and setter pair.
 */
package com.jallalix.anew.bean;

import java.io.Serializable;

/**
 * 购物车结算结果 (shop server reply)
 */
public class CartOrderBean implements Serializable {

    /**
     * Defaults to false on a new instance, so a reply that never sets it reads as failure.
     */
    public boolean Success;
    public String Message;
    /**
     * Null until set; check it before reading Amount, Label or Note.
     */
    public OrderData Data;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public OrderData getData() {
        return Data;
    }

    public void setData(OrderData Data) {
        this.Data = Data;
    }

    public static class OrderData implements Serializable {

        public double Amount;
        public String Label;
        public String Note;

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }
    }
}
