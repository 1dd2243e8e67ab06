/*
 * Callbacks for a car service screen: a selected position, a new total count and a new current
 * index.
 */
package com.teldevia.renrendaipai.activity.listener;

public interface CarServiceListener {
    void onServiceSelected(int position);

    void onCountChanged(int totalCount);

    void onIndexChanged(int currentIndex);
}
