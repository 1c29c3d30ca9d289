/*
 * Gson model of the active-currency reply: status, message, and a data object with the list of
 * currencies and a default currency id. Each currency has a numeric id, a code and a display
 * symbol.
 */
package com.zaltaria.tourguide.apiResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of active-currency: {"status","message","data":{"currencies":[{"currency_id",
 * "currency_code","currency_symbol"}],"default_currency_id"}}.
 */
public class CurrencyResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no data object, so callers need a check before reading the
     * currencies.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("currencies")
        @Expose
        private List<Currency> currencies;
        @SerializedName("default_currency_id")
        @Expose
        private int defaultCurrencyId;

        public List<Currency> getCurrencies() {
            return currencies;
        }

        public int getDefaultCurrencyId() {
            return defaultCurrencyId;
        }
    }

    public static class Currency {
        @SerializedName("currency_id")
        @Expose
        private int currencyId;
        @SerializedName("currency_code")
        @Expose
        private String currencyCode;
        @SerializedName("currency_symbol")
        @Expose
        private String currencySymbol;

        public int getCurrencyId() {
            return currencyId;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }
    }
}
