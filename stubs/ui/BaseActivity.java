// Stands in for the host activity type that a fragment's g() returns, under the name PagesFragment and ItemAdapter use; it extends AppCompatActivity so that i.g can sit on it.
package ui;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
