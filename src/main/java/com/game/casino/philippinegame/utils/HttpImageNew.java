/*
 * Fills scene2d Image widgets with pictures, reading a cached file from disk or downloading it
 * over HTTP when no cached copy exists. Each request method first looks in external storage, then
 * local storage. On a miss it sends a GET through Gdx.net, streams a 2xx body to external storage
 * when available or local storage otherwise, and then shows the saved file. Textures are always
 * built inside Gdx.app.postRunnable, because the network callback runs off the rendering thread
 * and a Texture needs the GL context. Failed or non-2xx downloads leave the widget as it was.
 */
package com.game.casino.philippinegame.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.casino.philippinegame.player.ABSUser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HttpImageNew {
	/**
	 * Set by requestAvata and read by its callbacks when they run, not when the request is made.
	 * On a shared instance, every pending callback therefore uses the image and player of the
	 * latest call.
	 */
	private Image image;
	private ABSUser player;

	public HttpImageNew() {
	}

	/**
	 * Reads only external storage, without the local fallback the request methods use; a missing
	 * file does nothing.
	 */
	public static void loadImage(String filePath, final Image image) {
		FileHandle file = Gdx.files.external(filePath);
		if (file.exists()) {
			if (file.exists()) {
				final FileHandle f = file;
				try {
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							try {
								Texture texture = new Texture(f);
								texture.setFilter(Texture.TextureFilter.Linear,
										Texture.TextureFilter.Linear);
								image.setDrawable(new TextureRegionDrawable(
										new TextureRegion(texture)));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The Pixmap is decoded from the bytes on the calling thread, and only the Texture is built on
	 * the rendering thread. Null or undecodable bytes throw inside the try and are only printed.
	 */
	public static void createImage(final Image image, byte[] bytes) {
		try {
			final Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					image.setDrawable(new TextureRegionDrawable(
							new TextureRegion(new Texture(pixmap))));
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void requestUserpicFaceBook(final String id, final Image image) {
		// Cached under a different directory from the Facebook avatars of requestAvata, so the two
		// methods never reuse each other's file. fileNamePart keeps a slash in the id from adding
		// a folder.
		final String path = "vuabai88/avatar/facebook" + fileNamePart(id) + ".jpg";

		FileHandle file = Gdx.files.external(path);
		// Checks external storage first, matching the download branch, which writes to external
		// storage whenever it is available.
		if (!file.exists()) {
			file = Gdx.files.local(path);
		}
		if (file.exists()) {
			final FileHandle f = file;
			try {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						try {
							Texture texture = new Texture(f);
							texture.setFilter(Texture.TextureFilter.Linear,
									Texture.TextureFilter.Linear);
							image.setDrawable(new TextureRegionDrawable(
									new TextureRegion(texture)));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
			httpRequest
					.setUrl("https://graph.facebook.com/" + id
							+ "/picture?type=large");

			Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {

				@Override
				public void handleHttpResponse(Net.HttpResponse httpResponse) {
					// Only a 2xx status saves and shows the picture; any other status ends here
					// silently.
					if (httpResponse.getStatus().getStatusCode() >= 200
							&& httpResponse.getStatus().getStatusCode() < 300) {
						InputStream is = httpResponse.getResultAsStream();
						try {
							FileHandle file;
							if (Gdx.files.isExternalStorageAvailable()) {
								file = Gdx.files.external(path);
							} else {
								file = Gdx.files.local(path);
							}
							final FileHandle handle = file;
							BufferedOutputStream bos = new BufferedOutputStream(
									file.write(false));
							BufferedInputStream bis = new BufferedInputStream(
									is);
							byte[] buffer = new byte[16 * 1024];
							int len = 0;
							// read returns -1 at the end of the stream, which stops the copy; each
							// chunk is at most 16 KB.
							while ((len = bis.read(buffer)) > 0) {
								bos.write(buffer, 0, len);
							}
							bos.flush();
							bos.close();
							bis.close();
							// The file is fully written and closed before the texture is loaded
							// from it on the rendering thread.
							Gdx.app.postRunnable(new Runnable() {
								@Override
								public void run() {
									if (handle.exists()) {
										try {
											Texture texture = new Texture(
													handle);
											texture.setFilter(
													Texture.TextureFilter.Linear,
													Texture.TextureFilter.Linear);
											image.setDrawable(new TextureRegionDrawable(
													new TextureRegion(texture)));
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
							// A download cut short must not stay behind as a cached picture.
							(Gdx.files.isExternalStorageAvailable() ? Gdx.files.external(path) : Gdx.files.local(path)).delete();
						} finally {
							if (is != null) {
								try {
									is.close();
								} catch (IOException e) {
								}
							}
						}
					}
				}

				@Override
				public void failed(Throwable t) {
					// A network failure only prints the error; no file is written and the image
					// keeps its drawable.
					t.printStackTrace();
				}

				@Override
				public void cancelled() {
				}
			});
		}

	}

	public void requestAvata(final ABSUser player, final String url,
			final Image image, final String idGoogle) {
		this.image = image;
		this.player = player;
		// path is computed here and again inside the callback from the same arguments, so both
		// name the same file.
		final String path = linkImage(url, idGoogle);
		FileHandle file = Gdx.files.external(path);
		if (!file.exists()) {
			file = Gdx.files.local(path);
		}
		if (file.exists()) {
			final FileHandle f = file;
			try {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						try {
							Texture texture = new Texture(f);
							texture.setFilter(Texture.TextureFilter.Linear,
									Texture.TextureFilter.Linear);
							// The drawable is applied only when the player field is null; when a
							// player was passed in, the texture is created but not set on the
							// image.
							if (HttpImageNew.this.player == null) {
								HttpImageNew.this.image.setDrawable(new TextureRegionDrawable(
										new TextureRegion(texture)));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
			httpRequest.setUrl(url);

			Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {

				@Override
				public void handleHttpResponse(Net.HttpResponse httpResponse) {
					if (httpResponse.getStatus().getStatusCode() >= 200
							&& httpResponse.getStatus().getStatusCode() < 300) {
						InputStream is = httpResponse.getResultAsStream();
						try {
							String paths = linkImage(url, idGoogle);
							FileHandle file;
							if (Gdx.files.isExternalStorageAvailable()) {
								file = Gdx.files.external(paths);
							} else {
								file = Gdx.files.local(paths);
							}
							final FileHandle handle = file;
							BufferedOutputStream bos = new BufferedOutputStream(
									file.write(false));
							BufferedInputStream bis = new BufferedInputStream(
									is);
							byte[] buffer = new byte[16 * 1024];
							int len = 0;
							while ((len = bis.read(buffer)) > 0) {
								bos.write(buffer, 0, len);
							}
							bos.flush();
							bos.close();
							bis.close();
							Gdx.app.postRunnable(new Runnable() {
								@Override
								public void run() {
									if (handle.exists()) {
										try {
											Texture texture = new Texture(
													handle);
											texture.setFilter(
													Texture.TextureFilter.Linear,
													Texture.TextureFilter.Linear);
											if (HttpImageNew.this.player == null) {
												HttpImageNew.this.image.setDrawable(new TextureRegionDrawable(
														new TextureRegion(
																texture)));
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
							// A download cut short must not stay behind as a cached picture.
							(Gdx.files.isExternalStorageAvailable() ? Gdx.files.external(path) : Gdx.files.local(path)).delete();
						} finally {
							if (is != null) {
								try {
									is.close();
								} catch (IOException e) {
								}
							}
						}
					}
				}

				@Override
				public void failed(Throwable t) {
					t.printStackTrace();
				}

				@Override
				public void cancelled() {
				}
			});
		}
	}

	public void requestGift(final String url, final Image image) {
		// A null url does nothing; a non-null one is cached under its last path segment through
		// linkImageGift.
		if (url != null) {
			final String path = linkImageGift(url);
			FileHandle file = Gdx.files.external(path);
			if (!file.exists()) {
				file = Gdx.files.local(path);
			}
			if (file.exists()) {
				final FileHandle f = file;
				try {
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							try {
								Texture texture = new Texture(f);
								texture.setFilter(Texture.TextureFilter.Linear,
										Texture.TextureFilter.Linear);
								image.setDrawable(new TextureRegionDrawable(
										new TextureRegion(texture)));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
				httpRequest.setUrl(url);

				Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {

					@Override
					public void handleHttpResponse(Net.HttpResponse httpResponse) {
						if (httpResponse.getStatus().getStatusCode() >= 200
								&& httpResponse.getStatus().getStatusCode() < 300) {
							InputStream is = httpResponse.getResultAsStream();
							try {
								String paths = linkImageGift(url);
								FileHandle file;
								if (Gdx.files.isExternalStorageAvailable()) {
									file = Gdx.files.external(paths);
								} else {
									file = Gdx.files.local(paths);
								}
								final FileHandle handle = file;
								BufferedOutputStream bos = new BufferedOutputStream(
										file.write(false));
								BufferedInputStream bis = new BufferedInputStream(
										is);
								byte[] buffer = new byte[16 * 1024];
								int len = 0;
								while ((len = bis.read(buffer)) > 0) {
									bos.write(buffer, 0, len);
								}
								bos.flush();
								bos.close();
								bis.close();
								Gdx.app.postRunnable(new Runnable() {
									@Override
									public void run() {
										if (handle.exists()) {
											try {
												Texture texture = new Texture(
														handle);
												texture.setFilter(
														Texture.TextureFilter.Linear,
														Texture.TextureFilter.Linear);
												image.setDrawable(new TextureRegionDrawable(
														new TextureRegion(
																texture)));
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
								// A download cut short must not stay behind as a cached picture.
								(Gdx.files.isExternalStorageAvailable() ? Gdx.files.external(path) : Gdx.files.local(path)).delete();
							} finally {
								if (is != null) {
									try {
										is.close();
									} catch (IOException e) {
									}
								}
							}
						}
					}

					@Override
					public void failed(Throwable t) {
						t.printStackTrace();
					}

					@Override
					public void cancelled() {
					}
				});
			}
		}

	}

	/**
	 * split drops trailing empty strings, so a url ending in a slash still yields its last named
	 * segment. For example, a/b/c.png gives the path vgame/giftc.png, and a/b/ gives vgame/giftb,
	 * with no separator after gift.
	 */
	private String linkImageGift(String url) {
		String[] tempStr = url.split("/");
		return "vgame/gift" + fileNamePart(tempStr[tempStr.length - 1]);
	}

	/**
	 * Turns both kinds of slash into underscores, so a/b becomes a_b and the name stays a single
	 * path segment.
	 */
	private static String fileNamePart(String name) {
		return name.replace('/', '_').replace('\\', '_');
	}

	private String linkImage(String url, String idGoogle) {
		String paths = "";
		// The Graph prefix is 27 characters long, so substring(27) begins at the user id when the
		// url starts with it. For example, a url ending in /12345/picture?type=large gives 12345
		// and the path vgame/avatar/facebook12345.jpg.
		if (url.contains("https://graph.facebook.com/")) {
			String[] tempStr = url.substring(27).split("/");
			String keyFb = tempStr[0];
			paths = "vgame/avatar/facebook" + fileNamePart(keyFb) + ".jpg";
		} else if (url.contains("googleusercontent.com")) {
			// idGoogle is read only here and must not be null for Google urls, since contains on
			// null throws; an id without the suffix leaves the path unset.
			if (idGoogle.contains("@gmail.com")) {
				paths = "vgame/avatar/google"
						+ fileNamePart(idGoogle.replaceAll("@gmail.com", "")) + ".jpg";
			}
		} else {
			// Any other url keeps its last segment directly after vgame/user, so img/a1.png gives
			// vgame/usera1.png.
			String[] tempStr = url.split("/");
			paths = "vgame/user" + fileNamePart(tempStr[tempStr.length - 1]);
		}
		return paths;
	}
}
