/*
 * Plain data holder with a getter and setter for each field, except tinidDB, which has only a
 * setter. Nothing is checked or converted on the way in.
 */
package vn.ixnora.app.docbaomoi.model;

/**
 * One news item, as the news API lists it and as DocbaoDB stores it; tinidDB is the local row id.
 */
public class DocbaoModel {
	/**
	 * All values are kept as strings, ids included. For example, AppTest.store gives item n = 3 of
	 * category 2 the id "2003" and catid "2", and HomeTest sees such ids come back as the tinid
	 * extra.
	 */
	String tinidDB, id, thumb, title, source, publishedDate, catid, nextpage, summary, content;

	public void setTinidDB(String tinidDB) {
		this.tinidDB = tinidDB;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getPublishedDate() {
		return publishedDate;
	}

	public void setPublishedDate(String publishedDate) {
		this.publishedDate = publishedDate;
	}

	public String getCatid() {
		return catid;
	}

	public void setCatid(String catid) {
		this.catid = catid;
	}

	public String getNextpage() {
		return nextpage;
	}

	public void setNextpage(String nextpage) {
		this.nextpage = nextpage;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
