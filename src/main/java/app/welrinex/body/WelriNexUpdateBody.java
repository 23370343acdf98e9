/*
 * Builds the JSON body for creating or updating a profile. Required fields are always written,
 * while optional contact fields go through putStringIfNotEmpty. Skills are always written as an
 * array. Products are added only when a list is given, each as an object with a name and an
 * optional price. Any exception during building is rethrown unchanged.
 */
package app.welrinex.body;

import app.welrinex.model.WelriNexProduct;
import app.core.common.data.api.SafeJsonObject;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

/**
 * Extends SafeJsonObject, so the whole body is filled in by the constructor.
 */
public final class WelriNexUpdateBody extends SafeJsonObject {
	public WelriNexUpdateBody(
		long clubId,
		String jobTitle,
		String bio,
		String phone,
		String email,
		String link,
		String image,
		List<String> skills,
		List<WelriNexProduct> products) {
		super();
		// jobTitle and bio must not be null. The other strings may be null or empty and are then
		// handled by putStringIfNotEmpty.
		Intrinsics.checkNotNullParameter(jobTitle, "jobTitle");
		Intrinsics.checkNotNullParameter(bio, "bio");
		try {
			this.put("club_id", clubId);
			this.put("job_title", jobTitle);
			this.put("bio", bio);
			this.putStringIfNotEmpty("phone", phone);
			this.putStringIfNotEmpty("email", email);
			this.putStringIfNotEmpty("link", link);
			this.putStringIfNotEmpty("image", image);
			// skills is copied into a JSONArray, so ["a","b"] gives "skills":["a","b"]. A null
			// list makes this throw, and the error is rethrown below.
			this.put("skills", new JSONArray(CollectionsKt.toMutableList(skills)));
			// When products is null, the "products" key is left out entirely. An empty list gives
			// "products":[].
			if (products != null) {
				JSONArray productArray = new JSONArray();
				Iterator<WelriNexProduct> iterator = products.iterator();

				while (iterator.hasNext()) {
					WelriNexProduct product = iterator.next();
					SafeJsonObject jsonProduct = new SafeJsonObject();
					Number price = product.price;
					// A null price skips the price key. A non-null price is passed to
					// putFloatIfPositive as a float, so 9.99 becomes 9.99f.
					if (price != null) {
						jsonProduct.putFloatIfPositive("price", price.floatValue());
					}

					jsonProduct.put("name", product.name);
					productArray.put(jsonProduct);
				}

				this.put("products", productArray);
			}
		} catch (Throwable thrown) {
			// Any throwable, including checked JSONException, leaves the constructor as it is,
			// without being wrapped.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked JSON exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
