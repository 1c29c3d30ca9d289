package com.zaltaria.tourguide.interfaceclick;

/**
 * Click callback taking a currency id and its code.
 */
public interface OnclickListtener {
    void itemOnclick( int currencyId,String currencyCode);
}
