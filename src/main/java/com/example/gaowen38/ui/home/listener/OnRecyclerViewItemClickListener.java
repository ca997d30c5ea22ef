/*
 * Callback that reports a list item click, carrying its details in a Bundle.
 */
package com.example.gaowen38.ui.home.listener;

import android.os.Bundle;

public interface OnRecyclerViewItemClickListener {

    void onItemClickListener(Bundle bundle);
}
