/*
 * Shows a map screen for a chat location message and centers it on a position taken from the
 * message or derived from the device. The flow is onCreate, then the map callback, then the
 * location permission request, then a location-settings check, then a last-known or live device
 * fix, and finally moveMapToLocation. moveMapToLocation prefers the coordinates in the message
 * attachment, then coordinates cached in the message's local extension. Only when neither exists
 * does it use the device fix, offset at random and written back into the message. The fields
 * googleMap, lastLocation and locationCallback are shared across these asynchronous callbacks.
 */
package com.welrovik.module_chat.activity;

import app.core.ImageLoader;
import app.core.PlaceholderOptions;

import com.welrovik.module_base.activity.BaseActivity;
import com.welrovik.module_chat.databinding.ChatMapActivityBinding;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import permission.PermissionRequester;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import res.ResourceIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import chat.attachment.LocationAttachment;

import event.MessageFailedEvent;

import app.model.UserInfo;

/**
 * 功能：地图
 */

public class MapActivity extends BaseActivity<ChatMapActivityBinding> implements OnMapReadyCallback {
    /**
     * Intent keys used by start and read in onCreate; the user travels as a JSON string and the
     * message as a Serializable extra.
     */
    public static final String EXTRA_USER = "user";
    public static final String EXTRA_MESSAGE = "message";
    /**
     * Parsed from JSON in onCreate and used only for the marker avatar in moveMapToLocation.
     */
    public UserInfo user;
    /**
     * Must carry a LocationAttachment, because moveMapToLocation casts getAttachment() to that
     * type without checking.
     */
    public IMMessage message;

    //地图组件
    public GoogleMap googleMap;
    /**
     * Created in onCreate and used both for the one-shot last-location query and for continuous
     * updates.
     */
    public FusedLocationProviderClient locationClient;

    //定位权限
    public final String[] LOCATION_PERMISSIONS = new String[]{
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    
    /**
     * Holds the latest device fix across the settings, last-location and update callbacks. A later
     * null result from getLastLocation does not clear an earlier value, so a stale fix can still
     * be used.
     */
    public Location lastLocation = null;

    /**
     * Keeps at most one active update subscription, so that requestLocationUpdates and onDestroy
     * can unregister it.
     */
    private LocationCallback locationCallback;

    /**
     * The user argument must be a JSON string of UserInfo, because onCreate parses it with Gson.
     */
    public static void start(Context context, String user, IMMessage message) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra(EXTRA_USER, user);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.startActivity(intent);
    }

    @Override
    public ChatMapActivityBinding createBinding() {
        return ChatMapActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onPermissionDeclined(@NonNull String[] permissions) {
        super.onPermissionDeclined(permissions);
        ToastUtils.show(ResourceIds.StringIds.locationPermissionDeclined);
    }

    /**
     * The base class reports grants here. Settings and location work go ahead once any entry in
     * LOCATION_PERMISSIONS is granted, since coarse location suffices.
     */
    @Override
    public void onPermissionGranted(@NonNull String[] permissions) {
        // The permissions argument is ignored; the current grant state is read again for every
        // entry in LOCATION_PERMISSIONS.
        super.onPermissionGranted(permissions);
        
        // 权限授予后，检查并确保位置设置开启
        List<String> localPermissions = new ArrayList<>();
        for (int i = 0; i < LOCATION_PERMISSIONS.length; i++) {
            if (!PermissionRequester.with(this).isGranted(LOCATION_PERMISSIONS[i])) {
                localPermissions.add(LOCATION_PERMISSIONS[i]);
            }
        }
        // With two entries, the list holds 0 or 1 missing permissions when at least one is
        // granted, which is fewer than 2, so the flow proceeds. It stops only when both are still
        // missing.
        if (localPermissions.size() < LOCATION_PERMISSIONS.length) {
            ensureLocationSettings();
        }
    }
    
    /**
     * 确保位置设置已开启
     */
    public final void ensureLocationSettings() {
        checkLocationSettingsAndLocate();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // The value 100 matches the code passed to startResolutionForResult. The retry runs
        // whatever resultCode the settings dialog returned.
        if (requestCode == 100) {
            // 重新检查位置设置并获取位置
            retryLocationSettings();
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String userJson = getIntent().getStringExtra(EXTRA_USER);
        getTitleBar().setBackgroundColor(Color.TRANSPARENT);
        getTitleBar().setTitle(null);
        // A null or malformed JSON string makes Gson return null or throw here, and
        // moveMapToLocation later dereferences user.
        user = new Gson().fromJson(userJson, UserInfo.class);
        message = (IMMessage) getIntent().getSerializableExtra(EXTRA_MESSAGE);
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().
            findFragmentById(ResourceIds.ViewIds.map);
        // onMapReady runs later on the main thread. No other map work can happen before it,
        // because googleMap is only assigned there.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Every zoom, rotate and scroll control is switched off, so the camera stays exactly where
        // moveMapToLocation puts it.
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setScrollGesturesEnabled(false);
        this.googleMap = googleMap;

        //地图就绪后再申请定位权限
        List<String> localPermissions = new ArrayList<>();
        // The list collects only the permissions that are not yet granted, so an empty list means
        // nothing has to be asked for.
        for (int i = 0; i < LOCATION_PERMISSIONS.length; i++) {
            if (!PermissionRequester.with(this).isGranted(LOCATION_PERMISSIONS[i])) {
                localPermissions.add(LOCATION_PERMISSIONS[i]);
            }
        }
        // Only the missing permissions are requested. A result comes back through
        // onPermissionGranted or onPermissionDeclined.
        if (localPermissions.size() != 0) {
            PermissionRequester.with(this).request(localPermissions.toArray(new String[]{}));
        } else {
            // 直接确保位置设置开启
            ensureLocationSettings();
        }

    }

    /**
     * 检查位置设置并获取位置
     */
    public final void checkLocationSettingsAndLocate() {
        // 创建位置请求
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        LocationRequest locationRequest = LocationRequest.create();
        // The request exists only so the settings check can test for high-accuracy support. The
        // one-hour interval is never used to subscribe to updates.
        locationRequest.setInterval(3600000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        builder.addLocationRequest(locationRequest);
        
        // 获取位置设置客户端
        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        
        // Activity-scoped listeners are dropped when the activity stops. A check that completes
        // after that runs neither branch.
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // 位置设置已开启，可以直接获取位置
                if (ContextCompat.checkSelfPermission(MapActivity.this, 
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(MapActivity.this, 
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    
                    // The last-known location can be null, for example right after location is
                    // switched on. In that case the code falls back to live updates through
                    // requestLocationUpdates.
                    locationClient.getLastLocation()
                        .addOnCompleteListener(MapActivity.this, new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(@NonNull Task<Location> task) {
                                if (task.isSuccessful()) {
                                    // A null result keeps any earlier lastLocation, so a later
                                    // call can still move the map with an older fix.
                                    if (task.getResult() != null) {
                                        lastLocation = task.getResult();
                                    }
                                    
                                    // 如果仍然没有位置信息，请求位置更新
                                    if (lastLocation == null) {
                                        requestLocationUpdates();
                                    } else {
                                        moveMapToLocation();
                                    }
                                } else {
                                    // 即使获取位置失败，也尝试移动地图
                                    if (lastLocation == null) {
                                        requestLocationUpdates();
                                    } else {
                                        moveMapToLocation();
                                    }
                                }
                            }
                        });
                }
            }
        });
        
        // A non-resolvable failure, or a failed attempt to start the dialog, leaves the screen
        // without a camera move and without the avatar marker.
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    e.printStackTrace();
                    try {
                        // 弹出系统对话框让用户开启位置设置
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        // The outcome of this dialog arrives in onActivityResult with request code
                        // 100, which then calls retryLocationSettings.
                        resolvable.startResolutionForResult(MapActivity.this, 100);
                    } catch (IntentSender.SendIntentException sendEx) {
                    }
                }
            }
        });
    }

    /**
     * 请求位置更新
     * 当无法获取最后位置时使用
     */
    public final void requestLocationUpdates() {
        // Asks for a fix every 2 s, but the callback removes itself after the first usable result,
        // so in practice this is a one-shot request.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(2000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        
        // 确保有权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) 
                != PackageManager.PERMISSION_GRANTED && 
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) 
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Removing the previous callback first keeps a single live subscription when this method
        // is reached more than once.
        if (locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        // The callback is stored before registration so that onDestroy can unregister it. Results
        // are delivered on the main looper, where touching the map is allowed.
        locationClient.requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
                @Override
                public void onLocationAvailability(LocationAvailability locationAvailability) {
                }

                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // An empty result still calls moveMapToLocation, because the message's own
                    // coordinates may be enough. If they are missing and lastLocation is null,
                    // that call returns early.
                    if (locationResult == null || locationResult.getLastLocation() == null) {
                        // 即使获取位置失败也尝试移动地图
                        moveMapToLocation();
                        return;
                    }
                    
                    // 停止位置更新
                    locationClient.removeLocationUpdates(this);
                    
                    // 保存获取到的位置
                    lastLocation = locationResult.getLastLocation();
                    
                    // 移动地图
                    moveMapToLocation();
                }
            },
            Looper.getMainLooper()
        );
    }

    /**
     * 移动地图到当前位置或消息中的位置
     */
    public final void moveMapToLocation() {

        // Coordinates are chosen in priority order: first the attachment's string lat/lon, then
        // the cached doubles in the local extension, then a randomly offset device fix.
        LocationAttachment locationAttachment = (LocationAttachment) message.getAttachment();
        // Both strings must be non-empty and numeric; parseDouble throws on any other text.
        if (!TextUtils.isEmpty(locationAttachment.getLat()) && !TextUtils.isEmpty(locationAttachment.getLon())) {
            LatLng latLng = new LatLng(Double.parseDouble(locationAttachment.getLat()),
                Double.parseDouble(locationAttachment.getLon()));
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEVEL);
            googleMap.moveCamera(cameraUpdate);

        } else {
            // The cached lat/lon must both be Double objects, because the casts below unbox them
            // directly. Values written by the branch below meet this through autoboxing.
            Map<String, Object> localExtension = message.getLocalExtension();
            if (localExtension != null &&
                localExtension.containsKey("lat") &&
                localExtension.containsKey("lon")){
                LatLng latLng = new LatLng((double)localExtension.get("lat"),
                    (double)localExtension.get("lon"));
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEVEL);
                googleMap.moveCamera(cameraUpdate);

            } else {
                // Without a message position or a device fix there is nothing to show, so the
                // method leaves before the marker is revealed.
                if (lastLocation == null) return;
                // The arguments (1, 3) give randomInt a result of 1 or 2, so the stored point lies
                // about 1 or 2 km from the device in a random direction.
                double[] result = jitterCoordinates(lastLocation.getLatitude(), lastLocation.getLongitude(),
                    1,3);

                // Writing the result into the local extension makes the next opening of this
                // message take the cached branch. The same point is then shown each time instead
                // of a new random one.
                if (localExtension == null) localExtension = new HashMap<String, Object>();
                localExtension.put("lat", result[0]);
                localExtension.put("lon", result[1]);

                message.setLocalExtension(localExtension);
                // Saves the changed local extension through the IM SDK's message service and then
                // posts the updated message on the default EventBus.
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                EventBus.getDefault().post(new MessageFailedEvent(message));

                LatLng latLng = new LatLng((double)localExtension.get("lat"),
                    (double)localExtension.get("lon"));
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEVEL);
                googleMap.moveCamera(cameraUpdate);
            }
        }
        // The location view and the avatar are shown only after one of the three branches has
        // moved the camera.
        binding.location.setVisibility(View.VISIBLE);
        ImageLoader
            .with(this)
            .load(user.getIntro())
            .apply(PlaceholderOptions.getGenderAvatarPlaceholder(user.getAddress()))
            .into(binding.anchor);
    }

    /**
     * 坐标加偏移量
     * @param lat 当前纬度
     * @param lon 当前经度
     * @param maxMeters 最大偏移量
     * @param minMeters 最小偏移量
     */
    public final double[] jitterCoordinates(
        double lat, double lon,
        int minMeters, int maxMeters) {
        // randomInt(1, 360) returns 1 to 359, so the direction is in whole degrees measured from
        // north toward east.
        double angle = randomInt(1, 360);
        // minMeters is the inclusive lower bound and maxMeters the exclusive upper bound passed to
        // randomInt.
        double distance = randomInt(minMeters, maxMeters);

        // 计算偏移量
        double angleRad = angle * Math.PI / 180.0;
        // Dividing by 111.0, about the kilometres in one degree of latitude, treats distance as
        // kilometres. For example, 2 at 0° gives 2·cos(0)/111 ≈ 0.018° of latitude.
        double latOffset = (distance * Math.cos(angleRad)) / 111.0;
        // A degree of longitude shrinks by cos(latitude), so the same distance needs a larger
        // shift toward the poles. For example, 2 km east at 60° latitude gives 2/(111·0.5) ≈
        // 0.036°.
        double lonOffset = (distance * Math.sin(angleRad)) / (111.0 * Math.cos(lat * Math.PI / 180.0));

        double newLat = lat + latOffset;
        double newLon = lon + lonOffset;

        return new double[]{newLat, newLon};
    }

    /**
     * Returns an int from min inclusive to max exclusive by truncating a scaled Math.random().
     * randomInt(1, 3) yields 1 or 2, and min equal to max yields min.
     */
    public final int randomInt(int min, int max) {
        return (int) (min + Math.random() * (max - min));
    }

    /**
     * 用户处理位置设置后重新检查并获取位置
     */
    public final void retryLocationSettings() {
        // 重新检查位置设置
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        LocationRequest locationRequest = LocationRequest.create();
        // This repeats the settings check from checkLocationSettingsAndLocate. Unlike that method,
        // a failure here does not reopen the dialog, so this cannot loop.
        locationRequest.setInterval(3600000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        builder.addLocationRequest(locationRequest);
        
        LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
            .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                @Override
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                    // 检查是否有权限
                    if (ContextCompat.checkSelfPermission(MapActivity.this, 
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(MapActivity.this, 
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        
                        // 尝试再次获取位置
                        locationClient.getLastLocation()
                            .addOnCompleteListener(MapActivity.this, new OnCompleteListener<Location>() {
                                @Override
                                public void onComplete(@NonNull Task<Location> task) {
                                    if (task.isSuccessful()) {
                                        if (task.getResult() != null) {
                                            lastLocation = task.getResult();
                                        }
                                        
                                        // 如果仍然没有位置信息，请求位置更新
                                        if (lastLocation == null) {
                                            requestLocationUpdates();
                                        } else {
                                            moveMapToLocation();
                                        }
                                    } else {
                                        // 即使获取位置失败，也尝试移动地图
                                        if (lastLocation == null) {
                                            requestLocationUpdates();
                                        } else {
                                            moveMapToLocation();
                                        }
                                    }
                                }
                            });
                    }
                }
            })
            .addOnFailureListener(this, new OnFailureListener() {
                // After the user has declined or the check fails again, the map is still
                // positioned from the message's own coordinates when it has them.
                @Override
                public void onFailure(@NonNull Exception e) {
                    // 尝试移动地图
                    moveMapToLocation();
                }
            });
    }

    @Override
    public void onDestroy() {
        // Ends any update subscription that is still pending, so no result reaches this activity
        // after it is destroyed.
        if (locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
        super.onDestroy();
    }

    /**
     * One zoom level shared by all three camera moves in moveMapToLocation.
     */
    public static final int ZOOM_LEVEL = 13;
    /**
     * Same value as the literal 100 passed to startResolutionForResult and checked in
     * onActivityResult.
     */
    public static final int REQUEST_LOCATION_SETTINGS = 100;
}
