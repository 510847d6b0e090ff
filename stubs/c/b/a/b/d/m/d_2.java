// Stand-in for Play services' GoogleApiClient (shrunk name c.b.a.b.d.m.d_2): a(call) runs an API
// call on this device and hands it back as its pending result.
package c.b.a.b.d.m;

public class d_2 {
    public <C extends c.b.a.b.d.m.n.d_2<?>> C a(C call) {
        call.k();
        return call;
    }
}
