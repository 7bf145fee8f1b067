// Stand-in for the media view's style (see media.MediaViews) under the name a decompiled caller gives it.
package styling

class MediaStyle
