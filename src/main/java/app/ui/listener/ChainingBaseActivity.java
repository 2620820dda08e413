/*
 * AppCompatActivity base whose self() returns the instance typed as this class.
 */
package app.ui.listener;

import androidx.appcompat.app.AppCompatActivity;

public class ChainingBaseActivity extends AppCompatActivity {
    public ChainingBaseActivity self() {
        return this;
    }
}
