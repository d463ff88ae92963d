package unnamed;

/**
 * 地理位置变化监听
 */
public interface LocationCallback
{
	/**
	 * 地址变化
	 * 
	 * @param lat 纬度
	 * @param lng 经度
	 * @param cityCode 城市编码
	 * @param city 城市
	 * @param address 地址
	 */
	void onLocationResult(Double lat,Double lng,String cityCode,String city,String address);
}
