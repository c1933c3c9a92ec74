package vn.ixnora.lib.ads.exchange;

/**
 * One app of the cross-promotion service: its name, image and thumbnail links, store URL and
 * description.
 */
public class DataObject {
	private String name, image, thumbnail, url, descriptions;

	/**
	 * Arguments come in field order. There are no setters, so the values stay as constructed.
	 */
	public DataObject(String name, String image, String thumbnail, String url, String descriptions) {
		this.name = name;
		this.image = image;
		this.thumbnail = thumbnail;
		this.url = url;
		this.descriptions = descriptions;
	}

	public String getName() {
		return name;
	}

	public String getImage() {
		return image;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getUrl() {
		return url;
	}

	public String getDescriptions() {
		return descriptions;
	}
}
