/*
 * Exercises the patient's home screen: the banners, scanning a dentist's QR code to list that
 * dentist's services, the header icons' links, and the side menu of visited dentists. home signs
 * in as the patient, and scan feeds a scanner result back through the activity's pending request;
 * each test then reads what the screen shows.
 */
package com.dorbefen.dentalmall;

import static com.dorbefen.dentalmall.OrderHistoryTest.settle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.dorbefen.dentalmall.ui.fragment.UserLandingFragment;
import com.dorbefen.dentalmall.ui.fragment.dentistService.DentistServiceFragment;
import com.dorbefen.dentalmall.ui.fragment.search.SearchFragment;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.seldenix.sdklib.VCCWebActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatientHomeTest extends AppTestSupport {

    static Activity home() {
        Activity a = signIn("patient@example.com", "patient123", false);
        assertTrue(top(a) instanceof UserLandingFragment);
        settle();
        return a;
    }

    /** Taps the QR icon and answers the scanner's request as zxing's CaptureActivity would. */
    static void scan(Activity a, int resultCode, Intent result) {
        a.findViewById(R.id.iv_qr_code).performClick();
        // Fails with a NullPointerException if the tap started no activity for result.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), request.getComponent().getClassName());
        // The result is matched to the same request intent, so it reaches the requester's
        // onActivityResult with its request code.
        shadowOf(a).receiveResult(request, resultCode, result);
        settle();
    }

    @Test
    public void homeShowsBannersAndScannedDentistServices() {
        Activity a = home();
        // Three banner views sit in the slider.
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.main_slider)).getChildCount());
        // A successful scan of a dentist code lists three services.
        scan(a, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "DMQR-0001").putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        RecyclerView services = a.findViewById(R.id.rv_dentist_service);
        assertEquals(View.VISIBLE, services.getVisibility());
        assertEquals(3, services.getAdapter().getItemCount());
        assertTrue(texts(services).containsAll(List.of("Scaling & Polishing", "RM 120.00", "Root Canal Treatment (molar)")));
        // The second service's title opens its detail screen.
        services.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title).performClick();
        settle();
        assertTrue(top(a) instanceof DentistServiceFragment);
        assertTrue(texts(top(a).requireView()).containsAll(List.of("Composite Filling (one surface)", "RM 150.00")));
        // Back returns to home before the header icons are tried.
        a.onBackPressed();
        settle();
        a.findViewById(R.id.iv_vcc).performClick();
        Intent vcc = shadowOf(a).getNextStartedActivity();
        assertEquals(VCCWebActivity.class.getName(), vcc.getComponent().getClassName());
        // The started web activity carries the partner profile id as a string extra.
        assertEquals("2", vcc.getStringExtra("partnerProfileId"));
        a.findViewById(R.id.sv_search).performClick();
        settle();
        assertTrue(top(a) instanceof SearchFragment);
    }

    @Test
    public void cancelledScanListsNoServices() {
        Activity a = home();
        scan(a, Activity.RESULT_CANCELED, new Intent());
        // A cancelled scan only shows a toast; the services list stays hidden and the QR prompt
        // stays visible.
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.rv_dentist_service).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_qr_code).getVisibility());
    }

    @Test
    public void menuListsVisitedDentistsExpandingOnHeader() {
        Activity a = home();
        a.findViewById(R.id.iv_menu).performClick();
        settle();
        RecyclerView list = top(a).requireView().findViewById(R.id.rv_category);
        // Two rows; the first starts collapsed, showing only its header text.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(List.of("Dentist History"), texts(first));
        first.findViewById(R.id.tv_header).performClick();
        // Tapping the header expands the row in place, adding the service, clinic, dentist and
        // visit date lines.
        assertEquals(List.of("Dentist History", "Composite Filling (one surface)", "Clinic : Senyum Dental Clinic",
                "Dentist : Dr. Aisyah Rahman", "2024-06-11"), texts(first));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // The second row expands on its own header tap, apart from the first.
        second.findViewById(R.id.tv_header).performClick();
        assertTrue(texts(second).contains("Dentist : Dr. Wei Ming Tan"));
        // A second tap on the first header collapses it again, hiding its history block.
        first.findViewById(R.id.tv_header).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.cl_dentist_history).getVisibility());
    }
}
