/*
 * Describes a nearby KTV poster: the remote image address plus a cache file path built from the
 * KTV's fields. getFileUrl prefers an existing cached file and otherwise falls back to localUrl,
 * which NearbyKtvPosterItem.drawPoster sets after saving a rendered poster.
 */
package unnamed;

import com.torbevo.kalaok.entitys.NearbyKtvInfo;
import com.torbevo.kalaok.utils.Const;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 附近KTV海报模型类
 */
public final class NearbyKtvPoster
{
	public NearbyKtvInfo ktvInfo;//KTV信息
	
	String imageUrl;//网络图片地址
	
	String localUrl;//本地路径
	
	public NearbyKtvPoster(String url, NearbyKtvInfo ktvInfo)
	{
		this.imageUrl = url;
		this.ktvInfo = ktvInfo;
	}
	
	/**
	 * 获取缓存路径
	 */
	public final String getCachePath()
	{
		// Each part stays empty when its source field is null or empty, so it adds nothing to the
		// file name.
		String ktvUrl = "", ktvName = "", ktvDescription = "";//文件名各部分
		
		try
		{
			if(!KtvHelper.isNullOrEmpty(ktvInfo.url))
			{
					ktvUrl = URLEncoder.encode(ktvInfo.url, "UTF-8");
			}
			if(!KtvHelper.isNullOrEmpty(ktvInfo.name))
			{
					ktvName = KtvHelper.md5Hex(ktvInfo.name);
			}
			if(!KtvHelper.isNullOrEmpty(ktvInfo.ktvDescription))
			{
					ktvDescription = KtvHelper.md5Hex(ktvInfo.ktvDescription);
			}
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		
		File dir = new File(Const.ktvPicDir);//完整路径：picDir + fileName
		// The name is md5(name) + md5(description) + URL-encoded url + ktvCode inside
		// Const.ktvPicDir, so identical fields map to the same file and a poster rendered once is
		// found again.
		return new File(dir.getAbsolutePath() + "/" +  ktvName + ktvDescription + ktvUrl + ktvInfo.ktvCode).getAbsolutePath();
	}
	
	/**
	 * 获取文件路径
	 */
	public final String getFileUrl()
	{
		//检测缓存或本地
		File file = new File(getCachePath());
		
		String fileUrl = "";//文件路径
		
		if(file.exists())
		{
			fileUrl = "file://" + file.getAbsolutePath();
		}
		
		// With no cached file, localUrl is returned, which stays null until drawPoster sets it;
		// callers test the result with isNullOrEmpty.
		if(KtvHelper.isNullOrEmpty(fileUrl))
		{
			fileUrl = localUrl;
		}
		
		return fileUrl;
	}
}
