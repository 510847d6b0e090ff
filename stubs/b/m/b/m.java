// Stand-in for AndroidX's fragment (shrunk name b.m.b.m): an android.app.Fragment whose platform
// lifecycle reaches the shrunk callbacks that the app overrides.
package b.m.b;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m extends Fragment {
    /** Set by each callback, as the platform's "super was called" flag. */
    public boolean F;
    /** Whether the fragment wants an options menu. */
    public boolean D;
    /** The host, set while attached. */
    public b0 u;
    /** Whether the fragment is added. */
    public boolean m_2;
    /** Whether the fragment is hidden. */
    public boolean A;

    public r j() {
        return (r) getActivity();
    }

    public Context m() {
        return getContext();
    }

    public Resources B() {
        return getResources();
    }

    public void M(Context context) {
        F = true;
    }

    public void P(Bundle savedInstanceState) {
        F = true;
    }

    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void J(Bundle savedInstanceState) {
        F = true;
    }

    public void i0() {
        F = true;
    }

    public void W() {
        F = true;
    }

    public void h0(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        u = new b0(getActivity());
        M(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_2 = isAdded();
        A = isHidden();
        P(savedInstanceState);
        setHasOptionsMenu(D);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return T(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        J(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        i0();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        W();
        u = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        h0(requestCode, permissions, grantResults);
    }
}
