/*
 * Plain mutable holder for one currency row, filled through setters because it has only the
 * default constructor; both ints stay 0 until set.
 */
package com.zaltaria.tourguide.model;

/**
 * One currency row: its id, code and symbol, plus the server's default currency id.
 */
public class CurrencyListData {
    int id;
    int default_currency_id;
    String code;
    String symbol;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 0 until setDefault_currency_id is called.
     */
    public int getDefault_currency_id() {
        return default_currency_id;
    }

    public void setDefault_currency_id(int default_currency_id) {
        this.default_currency_id = default_currency_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
