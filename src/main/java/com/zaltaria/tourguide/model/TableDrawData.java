/*
 * Holds one table row of five string values (date, status, reference number, credit, debit) plus a
 * matching set of five label strings. The constructor fills only the row values. The label fields
 * start null and are set one by one through their setters. Nothing is parsed, so credit and debit
 * stay as text.
 */
package com.zaltaria.tourguide.model;

public class TableDrawData {

    /**
     * Cell values for the row, all supplied by the constructor.
     */
    String tbldate;
    String tblstatus;
    String tblrefno;
    String tblcredit;
    String tbldebit;

    /**
     * Label text for the same five columns, left null until its setter is called.
     */
    String lbldate;
    String lblstatus;
    String lblrefno;
    String lblcredit;
    String lbldebit;

    public String getLbldate() {
        return lbldate;
    }

    public void setLbldate(String lbldate) {
        this.lbldate = lbldate;
    }

    public String getLblstatus() {
        return lblstatus;
    }

    public void setLblstatus(String lblstatus) {
        this.lblstatus = lblstatus;
    }

    public String getLblrefno() {
        return lblrefno;
    }

    public void setLblrefno(String lblrefno) {
        this.lblrefno = lblrefno;
    }

    public String getLblcredit() {
        return lblcredit;
    }

    public void setLblcredit(String lblcredit) {
        this.lblcredit = lblcredit;
    }

    public String getLbldebit() {
        return lbldebit;
    }

    public void setLbldebit(String lbldebit) {
        this.lbldebit = lbldebit;
    }

    /**
     * Takes the five cell values in date, status, reference, credit, debit order and stores them
     * unchanged.
     */
    public TableDrawData(String tbldate, String tblstatus, String tblrefno, String tblcredit, String tbldebit) {
        this.tbldate = tbldate;
        this.tblstatus = tblstatus;
        this.tblrefno = tblrefno;
        this.tblcredit = tblcredit;
        this.tbldebit = tbldebit;
    }

    public String getTbldate() {
        return tbldate;
    }

    public void setTbldate(String tbldate) {
        this.tbldate = tbldate;
    }

    public String getTblstatus() {
        return tblstatus;
    }

    public void setTblstatus(String tblstatus) {
        this.tblstatus = tblstatus;
    }

    public String getTblrefno() {
        return tblrefno;
    }

    public void setTblrefno(String tblrefno) {
        this.tblrefno = tblrefno;
    }

    public String getTblcredit() {
        return tblcredit;
    }

    public void setTblcredit(String tblcredit) {
        this.tblcredit = tblcredit;
    }

    public String getTbldebit() {
        return tbldebit;
    }

    public void setTbldebit(String tbldebit) {
        this.tbldebit = tbldebit;
    }

}
