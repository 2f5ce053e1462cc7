/*
 * Wraps an EditorMedia together with the Context and ImageListener that travel with it, and bases
 * the item's identity on the media's image id. equals and hashCode both ignore case in that id, so
 * items keyed in hash sets or maps match whatever the casing of the id.
 */
package unnamed;

import android.content.Context;

public class EditorImageItem {
	public ImageListener listener;
	public EditorMedia media;
	public Context context;

	public EditorImageItem(final Context context,EditorMedia media,ImageListener listener)
	{
		this.listener=listener;
		this.media=media;
		this.context=context;
	}

    public ImageListener getListener()
    {
        return this.listener;
    }

	public String loadTitle()
	{
		// Looks up the title through the context's ContentResolver, using this media's id.
		return media.queryTitle(context.getContentResolver(),media.getImgId());
	}


	public Context getContext()
	{
		return this.context;
	}

	public EditorMedia getMedia()
	{
		return this.media;
	}


	public String getMediaId()
	{
		return this.media.getImgId();
	}


	@Override
	public boolean equals(Object o) {
		boolean result = false;

		if ( this == o ) {
			result = true;
		} else if ( o == null ) {
			result = false;
		} else if ( this.getClass() != o.getClass() ) {
			result = false;
		} else {
			EditorImageItem obj1=(EditorImageItem)o;
			String id1=obj1.getMedia().getImgId();
			if(media.getImgId().equalsIgnoreCase(id1))
			{
				result=true;
			}
			else
			{
				result=false;
			}
		}

		return result;
	}

	@Override
	public int hashCode() {
		String id = media.getImgId();
		if (id == null) {
			return 0;
		}
		int h = 0;
		for (int i = 0; i < id.length(); i++) {
			// Upper-casing and then lower-casing each char makes ids that are equal under
			// equalsIgnoreCase hash alike. For example, "Ab" and "aB" both give 31*97+98 = 3105.
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(id.charAt(i)));
		}
		return h;
	}


	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("EditorImgIds EditorPhotoImageMediaValue.ImgId=").append(media.getImgId());
		return sb.toString();
	}






}
