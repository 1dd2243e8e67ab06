/*
 * Contract for app and device identity: setters take the app key, version, channel, user id and
 * language, and getters return hardware, operator, network, OS and permission details.
 */
package f.c.c.o.appinfo;

public interface AppInfo {
	public void setAppKey(String appkey);
	public void setVersion(String version);
	public void setChannel(String channel);
	public void setUserId(String userId);
	public String getImsi();
	public String getAndroidId();
	public String getBrand();
	public String getManufacturer();
	public String getModel();
	public long getUptime();
	public String getImei();
	public String getMacAddress();
	
	public String getCarrier();
	public String getRegion();
	public String getPackageName();
	public int getNetworkType();

	public String getOsVersion();
	public String getSdkVersion();
	public String getResolution();

	public String[] getPermissions();
	public void setLanguage(String language);


}
