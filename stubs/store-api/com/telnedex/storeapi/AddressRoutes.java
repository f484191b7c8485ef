/*
 * Address book and place lists of the store-API stand-in (see Store): the token service's
 * api/v2 account/address list, detail, add, edit, delete and default, the address types, and the
 * country, zone, county and district lists of both services. Each customer's addresses live on
 * Store.Account.addresses (the checkout reads them there too); the places come from account.json.
 */
package com.telnedex.storeapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class AddressRoutes {

    private static final Pattern DIGITS = Pattern.compile("\\d+");

    /** One saved address; json() gives it with the keys of the app's AddressModel. */
    public static final class Address {
        String id;
        String title;
        String typeId;
        String firstname;
        String lastname;
        String companyId;
        String taxId;
        String address;
        String district;
        String postcode;
        String mobile;
        /** The landline; the app's form sends none, so it stays as stored. */
        String telephone = "";
        String countryId;
        String country;
        String zoneId;
        String zone;
        String countyId;
        String county;
        boolean selected;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getAddress() {
            return address;
        }

        public String getZone() {
            return zone;
        }

        public String getCounty() {
            return county;
        }

        public boolean isSelected() {
            return selected;
        }

        public JsonObject json() {
            return Store.obj("address_id", id, "title", title, "address_type_id", typeId,
                    "firstname_companyname", firstname, "lastname_title", lastname, "company_id", companyId,
                    "tax_id", taxId, "address", address, "district", district, "postcode", postcode,
                    "telephone", telephone, "mobile_telephone", mobile, "country", country, "country_id", countryId,
                    "zone", zone, "zone_id", zoneId, "county", county, "county_id", countyId, "is_selected", selected);
        }
    }

    private final AccountRoutes.Data data;
    private int nextId = 1;

    private AddressRoutes(AccountRoutes.Data data) {
        this.data = data;
    }

    /** The addresses of a customer, in the order the list answers them. */
    public static List<Address> addresses(Store.Account account) {
        return account.addresses;
    }

    static void register(Store store, Map<String, Function<Store.Request, Store.Reply>> routes, AccountRoutes.Data data) {
        AddressRoutes a = new AddressRoutes(data);
        for (AccountRoutes.CustomerData c : data.customers) {
            Store.Account account = store.accounts.get(c.id);
            if (account != null && c.addresses != null) {
                for (Map<String, String> fields : c.addresses) {
                    Address saved = new Address();
                    saved.id = "" + a.nextId++;
                    a.fill(saved, fields::get);
                    saved.selected = account.addresses.isEmpty();
                    account.addresses.add(saved);
                }
            }
        }
        routes.put("GET /account/address", r -> r.account == null ? unauthorized()
                : Store.tokenOk(null, Store.array(r.account.addresses, Address::json)));
        routes.put("GET /account/address/{id}", r -> {
            Address found = r.account == null ? null : find(r);
            return r.account == null ? unauthorized() : found == null ? notFound() : Store.tokenOk(null, found.json());
        });
        routes.put("POST /account/address", r -> a.save(r, null));
        routes.put("PUT /account/address/{id}", r -> a.save(r, r.account == null ? null : find(r)));
        routes.put("DELETE /account/address/{id}", AddressRoutes::delete);
        routes.put("GET /account/address/set-selected-address/{id}", AddressRoutes::select);
        routes.put("GET /address-types", r -> Store.tokenOk(null, Store.array(data.addressTypes, t -> Store.obj(
                "address_type_id", t.get("address_type_id"), "name", t.get("name")))));
        routes.put("GET /address/zones", r -> Store.tokenOk(null, Store.array(a.zones(r.param("country_id", "")),
                z -> Store.obj("id", z.get("zone_id"), "name", z.get("name"), "code", z.get("code")))));
        routes.put("GET /address/counties", r -> Store.tokenOk(null, Store.array(a.counties(r.param("zone_id", "")),
                c -> Store.obj("id", c.get("county_id"), "name", c.get("name"), "code", c.get("county_id")))));
        routes.put("mobile/localization/getCountriesV2", r -> Store.ok(null, Store.array(data.countries,
                c -> Store.obj("country_id", c.get("country_id"), "name", c.get("name"), "iso_code_2", c.get("iso_code")))));
        routes.put("mobile/localization/getZones", r -> Store.ok(null, Store.array(a.zones(r.param("country_id", "")),
                z -> Store.obj("zone_id", z.get("zone_id"), "name", z.get("name")))));
        routes.put("mobile/localization/getCounties", r -> Store.ok(null, Store.array(a.counties(r.param("zone_id", "")),
                c -> Store.obj("county_id", c.get("county_id"), "zone_id", c.get("zone_id"), "name", c.get("name")))));
        routes.put("mobile/localization/getDistricts", r -> Store.ok(null, Store.array(data.districts.stream()
                .filter(d -> d.get("county_id").equals(r.param("county_id", ""))).collect(Collectors.toList()),
                d -> Store.obj("name", d.get("name")))));
    }

    private static Store.Reply unauthorized() {
        return Store.tokenFail(401, "Oturum bulunamadı.");
    }

    private static Store.Reply notFound() {
        return Store.tokenFail(404, "Adres bulunamadı.");
    }

    private static Address find(Store.Request r) {
        String id = idOf(r);
        return r.account.addresses.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
    }

    /** The last number in the path: the address id. */
    private static String idOf(Store.Request r) {
        String[] parts = r.path.split("/");
        return parts[parts.length - 1];
    }

    private List<Map<String, String>> zones(String countryId) {
        return data.zones.stream().filter(z -> z.get("country_id").equals(countryId)).collect(Collectors.toList());
    }

    private List<Map<String, String>> counties(String zoneId) {
        return data.counties.stream().filter(c -> c.get("zone_id").equals(zoneId)).collect(Collectors.toList());
    }

    private static Map<String, String> byId(List<Map<String, String>> list, String key, String id) {
        return list.stream().filter(m -> m.get(key).equals(id)).findFirst().orElse(null);
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    /** Copies the form fields onto an address, with the place names looked up from their ids. */
    private void fill(Address target, Function<String, String> field) {
        target.title = text(field.apply("title"));
        target.typeId = text(field.apply("address_type_id")).isEmpty() ? "1" : text(field.apply("address_type_id"));
        target.firstname = text(field.apply("firstname_companyname"));
        target.lastname = text(field.apply("lastname_title"));
        target.companyId = text(field.apply("company_id"));
        target.taxId = text(field.apply("tax_id"));
        target.address = text(field.apply("address"));
        target.district = text(field.apply("district"));
        target.postcode = text(field.apply("postcode"));
        target.mobile = text(field.apply("mobile_telephone"));
        if (field.apply("telephone") != null) {
            target.telephone = text(field.apply("telephone"));
        }
        target.countryId = text(field.apply("country_id"));
        Map<String, String> country = byId(data.countries, "country_id", target.countryId);
        target.country = country == null ? "" : country.get("name");
        target.zoneId = text(field.apply("zone_id"));
        Map<String, String> zone = byId(data.zones, "zone_id", target.zoneId);
        target.zone = zone != null ? zone.get("name") : text(field.apply("zone_ff"));
        target.countyId = text(field.apply("county_id"));
        Map<String, String> county = byId(data.counties, "county_id", target.countyId);
        target.county = county == null ? "" : county.get("name");
    }

    /** Field errors of an address form, as ErrorsArrayModel rows. */
    private List<JsonObject> check(Address a) {
        List<JsonObject> errors = new ArrayList<>();
        boolean corporate = "2".equals(a.typeId);
        if (byId(data.addressTypes, "address_type_id", a.typeId) == null) {
            errors.add(error("address_type_id", "Geçerli bir adres tipi seçin."));
        }
        if (a.firstname.length() < 2 || a.firstname.length() > 32) {
            errors.add(error("firstname_companyname", corporate ? "Şirket adı 2 ile 32 karakter arasında olmalıdır."
                    : "Ad 2 ile 32 karakter arasında olmalıdır."));
        }
        if (a.lastname.length() < 2 || a.lastname.length() > 32) {
            errors.add(error("lastname_title", corporate ? "Şirket ünvanı 2 ile 32 karakter arasında olmalıdır."
                    : "Soyad 2 ile 32 karakter arasında olmalıdır."));
        }
        if (a.address.length() < 10 || a.address.length() > 128) {
            errors.add(error("address", "Adres 10 ile 128 karakter arasında olmalıdır."));
        }
        String phone = a.mobile.replaceFirst("^\\+?90", "").replaceFirst("^0", "");
        if (!DIGITS.matcher(phone).matches() || phone.length() != 10 || !phone.startsWith("5")) {
            errors.add(error("mobile_telephone", "Geçerli bir cep telefonu numarası girin (5XX XXX XX XX)."));
        }
        if (a.title.length() > 32) {
            errors.add(error("title", "Adres adı en fazla 32 karakter olabilir."));
        }
        if (a.postcode.length() > 10) {
            errors.add(error("postcode", "Posta kodu en fazla 10 karakter olabilir."));
        }
        if (a.country.isEmpty()) {
            errors.add(error("country_id", "Ülke seçin."));
        } else if ("215".equals(a.countryId)) {
            Map<String, String> zone = byId(data.zones, "zone_id", a.zoneId);
            Map<String, String> county = byId(data.counties, "county_id", a.countyId);
            if (zone == null || !zone.get("country_id").equals(a.countryId)) {
                errors.add(error("zone_id", "İl seçin."));
            } else if (county == null || !county.get("zone_id").equals(a.zoneId)) {
                errors.add(error("county_id", "İlçe seçin."));
            }
        } else if (a.zone.isEmpty()) {
            errors.add(error("zone_id", "Şehir girin."));
        }
        if (corporate) {
            if (a.companyId.isEmpty()) {
                errors.add(error("company_id", "Vergi dairesi gerekli."));
            }
            if (!DIGITS.matcher(a.taxId).matches() || a.taxId.length() < 10 || a.taxId.length() > 11) {
                errors.add(error("tax_id", "Vergi numarası 10, T.C. kimlik numarası 11 haneli olmalıdır."));
            }
        } else if (!a.taxId.isEmpty() && (!DIGITS.matcher(a.taxId).matches() || a.taxId.length() != 11)) {
            errors.add(error("tax_id", "T.C. kimlik numarası 11 haneli olmalıdır."));
        }
        return errors;
    }

    private static JsonObject error(String field, String message) {
        return Store.obj("field", field, "message", message);
    }

    /** Adds an address (existing == null) or edits one; answers the saved address. */
    private Store.Reply save(Store.Request r, Address existing) {
        if (r.account == null) {
            return unauthorized();
        }
        boolean adding = "POST".equals(r.method);
        if (!adding && existing == null) {
            return notFound();
        }
        Address form = new Address();
        if (existing != null) {
            form.telephone = existing.telephone;
        }
        fill(form, r::param);
        List<JsonObject> errors = check(form);
        if (!errors.isEmpty()) {
            JsonObject envelope = Store.failure(422, "Lütfen işaretli alanları kontrol edin.");
            JsonArray rows = new JsonArray();
            errors.forEach(rows::add);
            envelope.add("errors_array", rows);
            return Store.Reply.json(422, envelope);
        }
        if (adding) {
            form.id = "" + nextId++;
            form.selected = r.account.addresses.isEmpty();
            r.account.addresses.add(form);
        } else {
            form.id = existing.id;
            form.selected = existing.selected;
            r.account.addresses.set(r.account.addresses.indexOf(existing), form);
        }
        return Store.tokenOk(adding ? "Adresiniz eklendi." : "Adresiniz güncellendi.", form.json());
    }

    private static Store.Reply delete(Store.Request r) {
        if (r.account == null) {
            return unauthorized();
        }
        Address found = find(r);
        if (found == null) {
            return notFound();
        }
        r.account.addresses.remove(found);
        if (found.selected && !r.account.addresses.isEmpty()) {
            r.account.addresses.get(0).selected = true;
        }
        return Store.tokenOk("Adresiniz silindi.", Store.obj("total", r.account.addresses.size()));
    }

    private static Store.Reply select(Store.Request r) {
        if (r.account == null) {
            return unauthorized();
        }
        Address found = find(r);
        if (found == null) {
            return notFound();
        }
        r.account.addresses.forEach(x -> x.selected = x == found);
        return Store.tokenOk("Varsayılan adresiniz \"" + (found.title.isEmpty() ? found.address : found.title)
                + "\" olarak değiştirildi.", found.json());
    }
}
