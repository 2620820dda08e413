package app.ui.listener;

import b.b.a.m;

public class ChainingBaseActivity extends m {
    /**
     * Returns this instance, typed as ChainingBaseActivity, for call chaining.
     */
    public ChainingBaseActivity self() {
        return this;
    }
}
