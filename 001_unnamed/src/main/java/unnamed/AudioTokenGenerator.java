/*
 * Builds the string to sign for an OSS request and gets its token by sending that string through
 * the uploader's config request. That request stores a new ossConfig, and the token is then read
 * from it.
 */
package unnamed;

/**
 * token提供
 */
final class AudioTokenGenerator extends TokenGenerator {
	
	private AudioUploader uploader;
	
	AudioTokenGenerator(AudioUploader uploader) {
		this.uploader = uploader;
	}
	
	@Override
	public String generate(String method, String md5, String type, String date, String xOSSHeader, String resource){
		StringBuilder builder = new StringBuilder();
		// Method, MD5, type and date each end in a newline; the OSS header and the resource follow
		// with no separator.
		builder.append(method).append("\n");
		builder.append(md5).append("\n");
		builder.append(type).append("\n");
		builder.append(date).append("\n");
		builder.append(xOSSHeader);
		builder.append(resource);
		
		String content = builder.toString();
		
		uploader.requestConfig(content);
		return uploader.ossConfig.getToken();
	}
}
