/*
 * Holds a MedicalInfoMapper and a MedicalInfoApi as public fields on an ApiService, adding no
 * logic.
 */
package app.coach.medical.store;

import app.api.client.ApiService;
import app.coach.medical.api.MedicalInfoApi;

import app.medicalinfo.mapper.MedicalInfoMapper;

public class MedicalInfoStore extends ApiService {

    public MedicalInfoMapper repository;
    public MedicalInfoApi api;
}
