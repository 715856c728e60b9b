/*
 * Tests CreateProfileActivity started through SignIn after SignIn.reset. setUp waits until the
 * state spinner holds more than one item. pick selects an item by its text and waits until the
 * spinner reports it as selected. The real spinner selection property is set before the activity
 * starts and cleared after each test, so other tests keep Robolectric's default.
 */
package com.dorsanex.signin;

import static com.dorsanex.signin.SignIn.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import com.dorsanex.R;
import com.dorsanex.StandIn;
import com.dorsanex.ui.activity.register_flow.CreateProfileActivity;
import com.dorsanex.ui.activity.register_flow.UpdateMPINActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8: the profile form fills its states from the stand-in, then the picked state's cities. */
@RunWith(RobolectricTestRunner.class)
public class CreateProfileActivityTest {
  private CreateProfileActivity form;

  @Before
  public void setUp() {
    // Robolectric's own spinner selection calls the listener a second time
    System.setProperty("robolectric.useRealSpinnerSelection", "true");
    SignIn.reset();
    form = SignIn.start(CreateProfileActivity.class, new Intent(app(), CreateProfileActivity.class));
    // Waits up to 15 seconds for the states to be added to the spinner.
    StandIn.await(() -> spinner(R.id.spState).getCount() > 1, 15_000);
  }

  @After
  public void tearDown() {
    System.clearProperty("robolectric.useRealSpinnerSelection");
  }

  private Spinner spinner(int id) {
    return form.findViewById(id);
  }

  private void pick(int id, String item) {
    Spinner s = spinner(id);
    // Selects each position whose item equals the text. With no match nothing is selected, and the
    // wait runs its full 5 seconds.
    for (int i = 0; i < s.getCount(); i++) if (item.equals(s.getItemAtPosition(i))) s.setSelection(i);
    StandIn.await(() -> item.equals(s.getSelectedItem()), 5_000);
  }

  @Test
  public void pickedStateFillsItsCitiesAndTheProfileGoesOnToTheMpin() {
    pick(R.id.spState, "Gujarat");
    // Choosing a state loads its cities, and the city spinner fills only after that. Surat sits at
    // position 2.
    StandIn.await(() -> spinner(R.id.spCity).getCount() > 1, 15_000);
    assertEquals("Surat", spinner(R.id.spCity).getItemAtPosition(2));
    pick(R.id.spCity, "Surat");
    pick(R.id.spLanguage, "Hindi");
    ((EditText) form.findViewById(R.id.etName)).setText("Ravi Kumar");
    form.findViewById(R.id.btnCreateProfile).performClick();

    // The next activity is UpdateMPINActivity, carrying the form's values as extras and
    // "CreateProfile" as from.
    Intent next = SignIn.next(form);
    assertEquals(UpdateMPINActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("CreateProfile", next.getStringExtra("from"));
    assertEquals("Ravi Kumar", next.getStringExtra("name"));
    assertEquals("Gujarat", next.getStringExtra("state"));
    assertEquals("Surat", next.getStringExtra("city"));
    assertEquals("Hindi", next.getStringExtra("lang"));
  }

  @Test
  public void formNeedsANameOfFiveLettersAndACity() {
    EditText name = form.findViewById(R.id.etName);
    name.setText("Ravi");
    form.findViewById(R.id.btnCreateProfile).performClick();
    // A four-letter name is refused with a field error, before any city check.
    assertEquals("Name must have at least 5 characters", name.getError().toString());

    name.setText("Ravi Kumar");
    pick(R.id.spState, "Gujarat");
    form.findViewById(R.id.btnCreateProfile).performClick();
    // With a name and a state but no city, the error comes through SignIn.errorMessage and no
    // activity is started.
    assertEquals(app().getString(R.string.please_select_city), SignIn.errorMessage());
    assertNull(shadowOf(form).getNextStartedActivity());
  }
}
