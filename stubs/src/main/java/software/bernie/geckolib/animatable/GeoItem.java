// Part of the stand-in for GeckoLib.
package software.bernie.geckolib.animatable;

public interface GeoItem extends SingletonGeoAnimatable {}
