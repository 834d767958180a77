/*
 * Turns a JSON array of three nested arrays into a RegionResponse: element 0 becomes a flat
 * District list, element 1 a list of lists, and element 2 a list of lists of lists. The deeper
 * parsers call the shallower one on each item, so every leaf District is read by
 * parseDistrictList.
 */
package com.android.online.bean

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class RegionResponseAdapter : JsonDeserializer<RegionResponse> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): RegionResponse {
        if (json == null || !json.isJsonArray) return RegionResponse()
        val array = json.asJsonArray
        // Fewer than three elements gives an all-empty response rather than a partial one;
        // elements past index 2 are ignored.
        if (array.size() < 3) return RegionResponse()
        val provinces = parseDistrictList(array[0])
        val cities = parseDistrictArray(array[1])
        val districts = parseDistrict2DArray(array[2])
        return RegionResponse(provinces, cities, districts)
    }

    private fun parseDistrictList(element: JsonElement): List<District> {
        if (!element.isJsonArray) return emptyList()
        val result = mutableListOf<District>()
        element.asJsonArray.forEach { it ->
            if (it.isJsonObject){
                val obj = it.asJsonObject
                // A missing label becomes "" and a missing value 0; non-object items are skipped,
                // so [{"label":"A","value":1}, 5] yields one District.
                result.add(District(obj.get("label")?.asString ?: "", obj.get("value")?.asInt ?: 0))
            }
        }
        return result
    }

    private fun parseDistrictArray(element: JsonElement): List<List<District>> {
        if (!element.isJsonArray) return emptyList()
        // A non-array item maps to an empty list, so inner lists keep the same positions as in the
        // JSON.
        return element.asJsonArray.map(::parseDistrictList)
    }

    private fun parseDistrict2DArray(element: JsonElement): List<List<List<District>>> {
        if (!element.isJsonArray) return emptyList()
        return element.asJsonArray.map(::parseDistrictArray)
    }
}
