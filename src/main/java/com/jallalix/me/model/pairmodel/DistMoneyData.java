/*
 * Carries a balance amount and a run amount as doubles, a description, and two ints, EditArea and
 * IsBalanacePay, which this class stores without interpreting.
 */
package com.jallalix.me.model.pairmodel;

public class DistMoneyData {

    /**
     * Field, getter and setter all use the spelling Balanace, so a rename has to change all three
     * together along with every caller.
     */
    public double BalanaceAmount;
    public String Description;
    public int EditArea;
    public int IsBalanacePay;
    public double RunMoney;

    public double getBalanaceAmount() {
        return BalanaceAmount;
    }

    public void setBalanaceAmount(double BalanaceAmount) {
        this.BalanaceAmount = BalanaceAmount;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public int getEditArea() {
        return EditArea;
    }

    public void setEditArea(int EditArea) {
        this.EditArea = EditArea;
    }

    public int getIsBalanacePay() {
        return IsBalanacePay;
    }

    public void setIsBalanacePay(int IsBalanacePay) {
        this.IsBalanacePay = IsBalanacePay;
    }

    public double getRunMoney() {
        return RunMoney;
    }

    public void setRunMoney(double RunMoney) {
        this.RunMoney = RunMoney;
    }
}
