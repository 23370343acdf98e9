package maps;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * Stand-in for the Play services map renderer: its MapView draws through Google Play services, which
 * can't run here. A plain map view (its background only) whose getMapAsync hands on the served library's
 * GoogleMap, run by a delegate that keeps the camera (a move or an animation lands at once), answers
 * the region this view shows at the camera's zoom (Web Mercator, 256 dp tiles), calls the camera-idle
 * listener after each move and keeps the added markers in memory (their icons as the descriptions
 * given). It draws no tiles or markers; a test stands for the user's finger with drag (the camera
 * moved by a gesture) and tapMarker (a tap on a marker).
 */
public class PlainMapView extends MapView {
    private static final double TILE_DP = 256.0;

    /** The markers added since the last clear, as they were given. */
    public final List<MarkerOptions> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 0f, 0f, 0f);
    private com.google.android.gms.maps.internal.zzn idleListener;
    private com.google.android.gms.maps.internal.zzt moveStartedListener;
    private com.google.android.gms.maps.internal.zzar markerClickListener;
    /** The added markers' delegates, at their markers' places in markers. */
    private final List<com.google.android.gms.internal.maps.zzt> markerDelegates = new ArrayList<>();
    private GoogleMap map;

    public PlainMapView(Context context) {
        super(context);
    }

    public PlainMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** As MapView.getMapAsync: the map is handed on from the main thread's queue, once this view has its size. */
    @Override
    public void getMapAsync(OnMapReadyCallback callback) {
        if (isLaidOut()) {
            post(() -> callback.onMapReady(getMap()));
            return;
        }
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(android.view.View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                removeOnLayoutChangeListener(this);
                post(() -> callback.onMapReady(getMap()));
            }
        });
    }

    /** The user drags the map: the camera's move starts by a gesture and lands on the target. */
    public void drag(LatLng target) throws Exception {
        if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        if (idleListener != null) idleListener.onCameraIdle();
    }

    /** The user taps the marker added at this place in markers. */
    public void tapMarker(int index) throws Exception {
        if (markerClickListener != null) markerClickListener.zza(markerDelegates.get(index));
    }

    private GoogleMap getMap() {
        if (map == null) {
            CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) proxy(ICameraUpdateFactoryDelegate.class, this::cameraUpdate));
            BitmapDescriptorFactory.zza((com.google.android.gms.internal.maps.zze) proxy(com.google.android.gms.internal.maps.zze.class,
                    (self, method, args) -> method.getReturnType() == IObjectWrapper.class ? ObjectWrapper.wrap(args == null ? method.getName() : args[0]) : none(method)));
            map = new GoogleMap((IGoogleMapDelegate) proxy(IGoogleMapDelegate.class, this::mapCall));
        }
        return map;
    }

    private static Object proxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? self == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(self) : type.getName();
            }
            return handler.invoke(self, method, args);
        });
    }

    private static Object none(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0.0;
        if (type == long.class) return 0L;
        return null;
    }

    /** The camera updates of CameraUpdateFactory: each is a change of the camera, applied when the map moves. */
    private Object cameraUpdate(Object self, Method method, Object[] args) {
        UnaryOperator<CameraPosition> update;
        switch (method.getName()) {
            case "newCameraPosition":
                update = c -> (CameraPosition) args[0];
                break;
            case "newLatLng":
                update = c -> new CameraPosition((LatLng) args[0], c.zoom, c.tilt, c.bearing);
                break;
            case "newLatLngZoom":
                update = c -> new CameraPosition((LatLng) args[0], (Float) args[1], c.tilt, c.bearing);
                break;
            case "zoomTo":
                update = c -> new CameraPosition(c.target, (Float) args[0], c.tilt, c.bearing);
                break;
            case "zoomBy":
            case "zoomByWithFocus":
                update = c -> new CameraPosition(c.target, c.zoom + (Float) args[0], c.tilt, c.bearing);
                break;
            case "zoomIn":
                update = c -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing);
                break;
            case "zoomOut":
                update = c -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing);
                break;
            case "newLatLngBounds":
            case "newLatLngBoundsWithSize":
                update = c -> fit((LatLngBounds) args[0]);
                break;
            default:
                return none(method);
        }
        return ObjectWrapper.wrap(update);
    }

    @SuppressWarnings("unchecked")
    private Object mapCall(Object self, Method method, Object[] args) throws Exception {
        switch (method.getName()) {
            case "getCameraPosition":
                return camera;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                camera = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) args[0])).apply(camera);
                Object callback = args[args.length - 1];
                if (args.length > 1 && callback != null) ((com.google.android.gms.maps.internal.zzc) callback).onFinish();
                if (idleListener != null) idleListener.onCameraIdle();
                return null;
            case "setOnCameraIdleListener":
                idleListener = (com.google.android.gms.maps.internal.zzn) args[0];
                return null;
            case "setOnCameraMoveStartedListener":
                moveStartedListener = (com.google.android.gms.maps.internal.zzt) args[0];
                return null;
            case "setOnMarkerClickListener":
                markerClickListener = (com.google.android.gms.maps.internal.zzar) args[0];
                return null;
            case "clear":
                markers.clear();
                markerDelegates.clear();
                return null;
            case "addMarker":
                MarkerOptions options = (MarkerOptions) args[0];
                markers.add(options);
                Object delegate = proxy(method.getReturnType(), (marker, call, values) -> {
                    if (call.getName().equals("getPosition")) return options.getPosition();
                    if (call.getName().equals("getTitle")) return options.getTitle();
                    // zzj is Marker.equals: the same marker.
                    if (call.getName().equals("zzj")) return marker == values[0];
                    if (call.getName().equals("remove")) {
                        markerDelegates.remove(markers.indexOf(options));
                        markers.remove(options);
                    }
                    return none(call);
                });
                markerDelegates.add((com.google.android.gms.internal.maps.zzt) delegate);
                return delegate;
            case "getProjection":
                return proxy(method.getReturnType(), (projection, call, values) ->
                        call.getName().equals("getVisibleRegion") ? visibleRegion() : none(call));
            case "getMaxZoomLevel":
                return 21f;
            case "getMinZoomLevel":
                return 2f;
            default:
                return none(method);
        }
    }

    private double worldDp(float zoom) {
        return TILE_DP * Math.pow(2, zoom);
    }

    private static double toY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double toLatitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * Math.max(0, Math.min(1, y))))));
    }

    /** The region of this view's size around the camera's target, clipped to the world. */
    private VisibleRegion visibleRegion() {
        float density = getResources().getDisplayMetrics().density;
        double world = worldDp(camera.zoom);
        double halfWidth = getWidth() / density / 2 / world;
        double halfHeight = getHeight() / density / 2 / world;
        double x = (camera.target.longitude + 180) / 360;
        double y = toY(camera.target.latitude);
        double west = halfWidth >= 0.5 ? -180 : (x - halfWidth) * 360 - 180;
        double east = halfWidth >= 0.5 ? 180 : (x + halfWidth) * 360 - 180;
        LatLng southWest = new LatLng(toLatitude(y + halfHeight), Math.max(-180, west));
        // LatLng takes 180 as -180: the east edge stays just inside it.
        LatLng northEast = new LatLng(toLatitude(y - halfHeight), Math.min(179.999999, east));
        LatLng northWest = new LatLng(northEast.latitude, southWest.longitude);
        LatLng southEast = new LatLng(southWest.latitude, northEast.longitude);
        return new VisibleRegion(southWest, southEast, northWest, northEast, new LatLngBounds(southWest, northEast));
    }

    /** The camera that shows the bounds whole in this view. */
    private CameraPosition fit(LatLngBounds bounds) {
        float density = getResources().getDisplayMetrics().density;
        double width = Math.max(1e-9, (bounds.northeast.longitude - bounds.southwest.longitude) / 360);
        double height = Math.max(1e-9, toY(bounds.southwest.latitude) - toY(bounds.northeast.latitude));
        double zoom = Math.min(Math.log(getWidth() / density / TILE_DP / width), Math.log(getHeight() / density / TILE_DP / height)) / Math.log(2);
        return new CameraPosition(bounds.getCenter(), (float) Math.max(0, zoom), 0f, 0f);
    }
}
