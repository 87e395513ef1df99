// Stands in for androidx.fragment's FragmentActivity under the name PagesFragment uses (what a fragment's g() returns); i.g extends it.
package ui;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
